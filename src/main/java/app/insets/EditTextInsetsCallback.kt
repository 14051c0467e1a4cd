package app.insets
import androidx.appcompat.widget.d2_2

import android.view.View
import android.widget.EditText
import k0.v0_2
import k0.z0_2

class EditTextInsetsCallback(editText: EditText) : v0_2.b_2(0) {

    private val view: View = editText

    /**
     * Insets pass through unchanged; progress frames need no work here.
     */
    final override fun d(insets: z0_2, runningAnimations: MutableList<v0_2>): z0_2 {
        return insets
    }

    /**
     * Only IME animations reach the post, so the view action runs after this callback returns.
     */
    final override fun b(animation: v0_2) {
        // 8 is the IME inset type
        if (((animation.a.c()) and 8) != 0) {
            view.post(d2_2(this, 8))
        }
    }

}
