/*
 * Puts the moment's id into an intent under the dynamicId extra key.
 */
package app.chat3

import android.content.Intent
import app.model.Moment

class IntentExtraSetter(private val entity: Moment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("dynamicId", entity.id)
    }

}
