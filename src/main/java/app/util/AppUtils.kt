package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * App-wide helpers that R8 had merged into library-named holder classes
 * (androidx.lifecycle.m_2, androidx.activity.k_2). Each one is worked out from its call sites.
 */
object AppUtils {
    private const val TAG = "AppUtils"

    /** Fixed id of the "system notification" conversation (ChatConversation.system). */
    const val SYSTEM_NOTIFY_ID = 10000L

    /** Fixed id of the customer-service (kefu) account (ChatMessageListener, SendTextCallback). */
    const val SERVICE_ID = 10001L

    /** Fixed id of the "little secretary" conversation (ChatConversation.secretary). */
    const val SECRETARY_ID = 10002L

    /** Time of the last back press on the home screen (double-back-to-exit). */
    @JvmField
    var lastBackPressTime: Long = 0L

    var lastClickTime = 0L

    // ---- special accounts ----

    @JvmStatic
    fun isSecretary(id: Long): Boolean = id == SECRETARY_ID

    @JvmStatic
    fun isSystemNotify(id: Long): Boolean = id == SYSTEM_NOTIFY_ID

    /** The customer-service account: its messages go through the help-desk SDK. */
    @JvmStatic
    fun isServiceAccount(id: Long): Boolean = id == SERVICE_ID

    // ---- errors ----

    /** Logs a request error; shows nothing. */
    @JvmStatic
    fun logError(t: Throwable) {
        Log.e(TAG, "request error", t)
    }

    /** The string resource describing an error: a network failure or an unknown error. */
    @JvmStatic
    fun errorMessageRes(t: Throwable): Int = when (t) {
        is app.http.ApiException -> com.bs.chat.R.string.unknown_error
        is IOException -> com.bs.chat.R.string.http_error
        else -> com.bs.chat.R.string.unknown_error
    }

    /** A user-facing message for an error: the server's message when it sent one. */
    @JvmStatic
    fun errorMessage(t: Throwable): String =
        (t as? app.http.ApiException)?.message?.takeIf { it.isNotEmpty() } ?: getString(errorMessageRes(t))

    /** Toasts the string resource and logs the error. */
    @JvmStatic
    fun toastError(@androidx.annotation.StringRes resId: Int, t: Throwable) {
        toastError(getString(resId), t)
    }

    /** Toasts the message and logs the error. */
    @JvmStatic
    fun toastError(message: String, t: Throwable) {
        logError(t)
        toast(message)
    }

    @JvmStatic
    fun toast(message: CharSequence) {
        val show = Runnable { Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }

    // ---- strings and numbers ----

    @JvmStatic
    fun getString(@androidx.annotation.StringRes resId: Int): String = Utils.getApp().getString(resId)

    @JvmStatic
    fun getString(@androidx.annotation.StringRes resId: Int, vararg args: Any?): String =
        Utils.getApp().getString(resId, *args)

    /** A number as display text, at most two decimals and no trailing zeros (12.50 -> "12.5"). */
    @JvmStatic
    fun formatNumber(n: Number): String =
        BigDecimal(n.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A cash value as text with two decimals at most, rounded with [mode]. */
    @JvmStatic
    fun formatMoney(value: Number, mode: RoundingMode): String =
        BigDecimal(value.toString()).setScale(2, mode).stripTrailingZeros().toPlainString()

    /** A price as text (no trailing zeros). */
    @JvmStatic
    fun formatPrice(price: Number): String = formatMoney(price, RoundingMode.HALF_UP)

    /** A seconds count as "mm:ss" ("h:mm:ss" from one hour on). */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
        else String.format(Locale.US, "%02d:%02d", m, sec)
    }

    @JvmStatic
    fun formatDuration(seconds: Int): String = formatDuration(seconds.toLong())

    // ---- clicks ----

    /** True when this click comes within 500 ms of the last one (the caller then ignores it); never for the first. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClickTime != 0L && now - lastClickTime < 500L
        if (!fast) lastClickTime = now
        return fast
    }

    // ---- app and device ----

    /** The distribution channel, from the manifest meta-data "CHANNEL" ("official" if absent). */
    @JvmStatic
    fun channel(): String = try {
        val app = Utils.getApp()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("CHANNEL")?.toString() ?: "official"
    } catch (e: Exception) {
        "official"
    }

    /** A sub-directory of the app cache dir, created if needed. */
    @JvmStatic
    fun cacheDir(context: Context, name: String): File {
        val dir = File(context.cacheDir, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** An Android system property (android.os.SystemProperties.get), [def] when unreadable. */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun systemProperty(key: String, def: String): String = try {
        val cls = Class.forName("android.os.SystemProperties")
        (cls.getMethod("get", String::class.java, String::class.java).invoke(null, key, def) as? String) ?: def
    } catch (e: Throwable) {
        def
    }

    /** dp to px, rounded (MagicIndicator's UIUtil.dip2px). */
    @JvmStatic
    fun dip2px(context: Context, dp: Double): Int =
        (dp * context.resources.displayMetrics.density + 0.5).toInt()

    /** A drawable id by its resource name, 0 if there is none. */
    @SuppressLint("DiscouragedApi")
    @JvmStatic
    fun drawableId(name: String): Int {
        val app = Utils.getApp()
        return app.resources.getIdentifier(name, "drawable", app.packageName)
    }

    /** A drawable of the app by resource id. */
    @JvmStatic
    fun drawable(@androidx.annotation.DrawableRes resId: Int): android.graphics.drawable.Drawable? =
        androidx.core.content.ContextCompat.getDrawable(Utils.getApp(), resId)

    // ---- images ----

    /** Default Glide options for list thumbnails. */
    @JvmStatic
    fun defaultImageOptions(): RequestOptions = RequestOptions()

    /** Glide: load [model] into [view] with [options]. */
    @JvmStatic
    fun loadImage(model: Any?, view: ImageView, options: BaseRequestOptions<*>) {
        Glide.with(view).load(model).apply(options).into(view)
    }
}
