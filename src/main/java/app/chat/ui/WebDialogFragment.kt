/*
 * Dialog that loads the "url" argument in a WebView and exposes a JsBridge to it under the name
 * "android". The pagepercent argument picks the layout. A value of -1 gives an edge-to-edge
 * full-screen window, a positive value sets the view height to the screen width divided by it, and
 * any other value keeps the layout's height in a bottom-anchored window. UrlInterceptClient keeps
 * pageUrl current, and the bridge checks it with isOnOpenedHost, so route requests are honoured
 * only from the opened host. Pages can also resize the view or close the dialog.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.binding.BaseMvBinding
import app.navigation.argument
import app.navigation.fragmentArg
import app.ui4.IntentRouter
import app.media.picker.WindowUtils
import com.bs.chat.R

/**
 * Whether [pageUrl], the page a web view shows (null before it reports one), is on the host of
 * [url], the page it was opened with: the page bridges answer only such pages.
 */
fun isOnOpenedHost(pageUrl: String?, url: String) = Uri.parse(pageUrl ?: url).host == Uri.parse(url).host

open class WebDialogFragment : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.view_load_web
    }

    val url: String by fragmentArg("url")
    /**
     * The default of 0 leaves the view's height as laid out.
     */
    val pagePercent: Float by argument("pagepercent", 0f)
    /** The page on screen, as UrlInterceptClient reports it; the bridge answers only pages of [url]'s host. */
    @Volatile
    var pageUrl: String? = null


    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val b = binding as BaseMvBinding
        applyAspectRatio(pagePercent)

        // The bridge and the client are attached before loadUrl, so the first page can already
        // call the bridge and report its URL.
        b.titleBar.addJavascriptInterface(JsBridge(), "android")
        b.titleBar.webViewClient = UrlInterceptClient(this)
        b.titleBar.loadUrl(url)
    }

    fun applyAspectRatio(ratio: Float) {
        val wv = (binding as BaseMvBinding).titleBar
        // 比例无效时保持原布局
        if (ratio > 0) {
            val lp = wv.layoutParams
            // Example: a 1080-wide screen and a ratio of 0.75 give a height of 1440; -1 and 0 fail
            // the check above and change nothing.
            lp.height = (WindowUtils.getScreenWidth(requireContext()) / ratio).toInt()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wv.layoutParams = lp
        }
    }

    inner class JsBridge {

        @JavascriptInterface
        fun clientRoute(route: String) {
            // Bridge methods run on a WebView thread rather than the main thread, and pageUrl is
            // volatile so this check sees the latest page.
            if (!isOnOpenedHost(pageUrl, url)) return
            activity?.let {
                val intent = IntentRouter.resolveIntent(it, route)
                // Routes that IntentRouter cannot resolve are ignored.
                if (intent != null) {
                    startActivity(intent)
                }
            }
        }

        @JavascriptInterface
        fun showUserCard(userId: Int) {
        }

        @JavascriptInterface
        fun goBag(giftId: Int) {
        }

        @JavascriptInterface
        fun goBackAPP() {
            dismiss()
        }

        @JavascriptInterface
        fun aspectRatio(percent: Float) {
            // Layout changes must happen on the UI thread, and nothing happens once the fragment
            // has no activity.
            this@WebDialogFragment.activity?.runOnUiThread {
                applyAspectRatio(percent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // For -1 the window is full screen; any other value anchors it to the bottom at full width
        // and content height.
        if (pagePercent == -1f) {
            dialog?.window?.apply {
                val p = attributes
                p.width = ViewGroup.LayoutParams.MATCH_PARENT
                p.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = p
            }
        } else {
            dialog?.window?.apply {
                val p = getAttributes()
                p.gravity = Gravity.BOTTOM

                attributes = p
                val params = getAttributes()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Only full-screen mode lets content extend into the display cutout and draw under
        // translucent status and navigation bars.
        if (pagePercent == -1f) {
            dialog.window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val attributes = window.getAttributes().apply {
                        // 设置短边模式
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                    window.setAttributes(attributes)
                }
                // 透明状态栏，但不隐藏栏
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }

        }
        return dialog
    }
}
