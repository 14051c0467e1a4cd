/*
 * Starts TypedPageActivity, with its intent set up by DefaultTypeIntentLambda, on interaction code
 * -1 only. Every other code is ignored.
 */
package app.chat

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.launch.TypedPageActivity
import app.navigation.DefaultTypeIntentLambda

class StartActivityHandler(private val context: FragmentActivity) : (Int) -> Unit{
    override fun invoke(interactionCode: Int) {
        if (interactionCode == -1) {
            context.startActivity(Intent(context, TypedPageActivity::class.java).apply(DefaultTypeIntentLambda()))
        }
    }
}
