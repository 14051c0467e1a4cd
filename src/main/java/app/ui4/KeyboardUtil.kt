package app.ui4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers. */
object KeyboardUtil {

    /** Focuses [view] and shows the keyboard for it after [delayMillis]. */
    @JvmStatic
    fun showSoftInput(view: View, delayMillis: Long) {
        view.requestFocus()
        view.postDelayed({
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delayMillis)
    }

    @JvmStatic
    fun showSoftInput(view: View, delayMillis: Int) = showSoftInput(view, delayMillis.toLong())

    @JvmStatic
    fun show(view: View, delayMillis: Int) = showSoftInput(view, delayMillis.toLong())

    @JvmStatic
    fun showDelayed(view: View, delayMillis: Int) = showSoftInput(view, delayMillis.toLong())

    /** Hides the keyboard shown for [view]'s window. */
    @JvmStatic
    fun hide(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) = hide(view)

    /** Hides the keyboard for the activity's focused view (or its decor view); null does nothing. */
    @JvmStatic
    fun hide(activity: Activity?) {
        val window = activity?.window ?: return
        hide(window.currentFocus ?: window.decorView)
    }
}
