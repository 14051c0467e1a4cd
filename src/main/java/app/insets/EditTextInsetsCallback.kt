package app.insets

import android.view.View
import android.widget.EditText
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class EditTextInsetsCallback(editText: EditText) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    private val view: View = editText

    /**
     * Insets pass through unchanged; progress frames need no work here.
     */
    final override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        return insets
    }

    /**
     * Only IME animations reach the post, so the view action runs after this callback returns.
     */
    final override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // 8 is the IME inset type
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            view.post { checkFocus() }
        }
    }

    /**
     * After an IME animation: a shown keyboard with nothing focused focuses the view, a hidden
     * keyboard takes the focus away from it.
     */
    private fun checkFocus() {
        val imeVisible = androidx.core.view.ViewCompat.getRootWindowInsets(view)
            ?.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime()) == true
        if (imeVisible && view.rootView.findFocus() == null) {
            view.requestFocus()
        } else if (!imeVisible && view.isFocused) {
            view.clearFocus()
        }
    }

}
