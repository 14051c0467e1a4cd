package app.ui4

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.main.MainApplication

/**
 * App-wide toasts, safe to call from any thread (the toast is posted to the main thread).
 * The Boolean picks the length: true for [Toast.LENGTH_LONG], false for [Toast.LENGTH_SHORT].
 */
object ToastUtil {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(text: CharSequence?, long: Boolean) {
        if (text.isNullOrEmpty()) return
        val app = MainApplication.AppAccessor.get()
        val duration = if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show()
        } else {
            mainHandler.post { Toast.makeText(app, text, duration).show() }
        }
    }

    @JvmStatic
    fun show(@StringRes resId: Int, long: Boolean) = show(MainApplication.AppAccessor.get().getString(resId), long)

    @JvmStatic
    fun showText(text: CharSequence?, long: Boolean) = show(text, long)

    @JvmStatic
    fun showRes(@StringRes resId: Int, long: Boolean) = show(resId, long)

    @JvmStatic
    fun showResId(@StringRes resId: Int, long: Boolean) = show(resId, long)

    @JvmStatic
    fun showResource(@StringRes resId: Int, long: Boolean) = show(resId, long)

    @JvmStatic
    fun showShortToast(@StringRes resId: Int, long: Boolean) = show(resId, long)

    @JvmStatic
    fun showToast(@StringRes resId: Int, long: Boolean) = show(resId, long)
}

/** Top-level form of [ToastUtil.show]. */
fun showToast(text: CharSequence?, long: Boolean) = ToastUtil.show(text, long)

/** Top-level form of [ToastUtil.show] for a string resource. */
fun showToast(@StringRes resId: Int, long: Boolean) = ToastUtil.show(resId, long)
