/*
 * Hosts a WebView that loads the url argument and links it to the app. A JavaScript bridge named
 * android is added, a client records the current page and passes non-http links to other apps, and
 * a chrome client sends the page title to the toolbar and serves file inputs from the image
 * picker. The chrome client keeps the page's file callback, and onActivityResult must answer it
 * with a file URI or with null. Defaults events from RxBus go to a PushRegistrationHandler, and
 * WxResultEvent reaches onDispatch as kind 20. share, clientRoute and sharePoster act only when
 * isOwnPage holds.
 */
package app.chat3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import app.binding.ReloadBinding
import app.chat.LiveDataValueConsumer
import app.chat.RxBus
import app.chat.ui.ShareDialogFragment
import app.chat.ui.ShareImageFragment
import app.chat.ui.isOnOpenedHost
import app.navigation.argument
import app.http.bindLifecycle
import app.ui4.ToastUtil
import app.media.picker.DispatchCallback
import app.model.Defaults
import app.model.WxResultEvent
import app.ui2.BaseToolbarFragment
import app.ui4.IntentRouter
import com.bs.chat.R
import com.google.gson.JsonParser
import java.io.File

class WebPageFragment : BaseToolbarFragment<ViewDataBinding>(), DispatchCallback.Target {

    private val url: String by argument("url")
    /**
     * Lazy, so the handler given to the WebView is the same instance whose stored callback
     * onActivityResult later answers.
     */
    private val chromeHandler by lazy { WebChromeHandler() }
    /** The page on screen, as the WebView reports it; the bridge answers only pages of [url]'s host. */
    @Volatile
    private var pageUrl: String? = null

    /**
     * WebView calls bridge methods on its own thread while onPageStarted writes pageUrl on the UI
     * thread, which is why that field is volatile. Before the first page starts, pageUrl is null
     * and is passed to isOnOpenedHost as it is.
     */
    private fun isOwnPage() = isOnOpenedHost(pageUrl, url)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = Uri.parse(url)
        // pagepercent=0 makes the page full-screen: the content extends under the status bar here,
        // and onViewBound hides the toolbar. Any other or missing value keeps both.
        if (uri.getQueryParameter("pagepercent") == "0") {
            extendsUnderStatusBar = true
        }
        layoutId = R.layout.fragment_webview
    }

    override fun onViewBound(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as ReloadBinding).apply {
            val uri = Uri.parse(url)
            if (uri.getQueryParameter("pagepercent") == "0") {
                this@WebPageFragment.getToolbar().visibility = View.GONE
            }
            // The bridge is added before loadUrl, so even the first page can call it.
            webView.addJavascriptInterface(JsBridge(), "android")
            webView.webViewClient = WebClient()
            webView.webChromeClient = chromeHandler
            webView.loadUrl(url)
            val backView = (this@WebPageFragment.getBinding() as ReloadBinding).webView
            // Back presses go to BackPressHandler with this WebView, and the callback is removed
            // when the view's lifecycle ends.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressHandler(backView, this@WebPageFragment)
            )
            // Defaults events go to PushRegistrationHandler, and WxResultEvent goes to this
            // fragment's onDispatch under kind 20.
            val uiAction = PushRegistrationHandler(this, 1)
            RxBus.observe(Defaults::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(uiAction))
            val uiAction1 = DispatchCallback(this@WebPageFragment, 20)
            RxBus.observe(WxResultEvent::class.java).bindLifecycle(viewLifecycleOwner).subscribe(LiveDataValueConsumer(uiAction1))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the picker result started by onShowFileChooser is handled here, and every request
        // code still reaches super afterwards.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            chromeHandler.filePathCallback?.let { callback ->
                val result = if (data != null && resultCode == Activity.RESULT_OK) {
                    data.data
                } else {
                    null
                }
                if (result != null) {
                    var path: String? = null
                    val cursor = requireContext().contentResolver.query(result, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                        }
                        cursor.close()
                    }
                    if (path != null) {
                        callback.onReceiveValue(arrayOf(Uri.fromFile(File(path))))
                    } else {
                        // The page must always be answered, otherwise its file input stays blocked
                        callback.onReceiveValue(null)
                    }
                } else {
                    callback.onReceiveValue(null)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Kind 20: a WeChat reply (pay or mini-program) came back; a success reloads the page so it
     * shows the new state, a failure shows its message.
     */
    override fun onDispatch(kind: Int, value: Any?): Any? {
        // The cast expects only WxResultEvent under this kind, and the method returns null on both
        // branches.
        val event = value as WxResultEvent
        if (event.isSuccess) {
            (getBinding() as ReloadBinding).webView.reload()
        } else {
            event.msg?.let { ToastUtil.show(it, false) }
        }
        return null
    }

    inner class WebChromeHandler : WebChromeClient() {
        /**
         * The callback the page is waiting on. onShowFileChooser stores it and onActivityResult
         * answers it.
         */
        var filePathCallback: ValueCallback<Array<Uri>>? = null

        override fun onReceivedTitle(view: WebView, title: String) {
            setTitle2(title)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Returning true tells WebView that the app will call filePathCallback itself.
            // fileChooserParams is ignored, and the picker always offers images from external
            // storage.
            this.filePathCallback = filePathCallback
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
            return true
        }
    }

    inner class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Records every page start so the bridge can check which host is on screen.
            pageUrl = url
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val context = activity ?: return false
            val url = request.url.toString()
            // http and https links go straight to the default handling. Other schemes open in any
            // app that resolves them, and for the two schemes listed in the when, the WebView
            // first steps back off the page that issued the link.
            if (!url.startsWith("http")) {
                when {
                    url.startsWith("alipay:") -> view.goBack()
                    url.startsWith("weixin:") -> view.goBack()
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(context.packageManager) != null) {
                    startActivity(intent)
                    return true
                }
                // When no app resolves that scheme, a fixed web page opens in the browser instead.
                // Other unresolved schemes fall through to the default.
                if (url.startsWith("weixin:")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://weixin.qq.com/")))
                    return true
                }
            }
            // The default returns false, which lets the WebView load the link itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    @Suppress("unused")
    inner class JsBridge {
        @JavascriptInterface
        fun goBackApp(mode: Int) {
            // Bridge calls arrive off the UI thread, so the work is posted to it. Mode 1 steps
            // back in the web history when there is any. Every other case finishes the activity.
            activity?.runOnUiThread {
                if (mode == 1 && (getBinding() as ReloadBinding).webView.canGoBack()) {
                    (getBinding() as ReloadBinding).webView.goBack()
                } else {
                    activity?.finish()
                }
            }
        }

        @JavascriptInterface
        fun goBag(page: Int) {
        }

        @JavascriptInterface
        fun showUserCard(page: Int) {
        }

        @JavascriptInterface
        fun share(json: String) {
            if (!isOwnPage()) return
            if (activity == null) return
            // Expects a JSON object with string fields title, content, url and icon. content is
            // passed as desc and icon as photo.
            val parsed = JsonParser.parseString(json).asJsonObject
            val title = parsed.get("title").asString
            val content = parsed.get("content").asString
            val shareUrl = parsed.get("url").asString
            val icon = parsed.get("icon").asString
            ShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("desc", content)
                    putString("photo", icon)
                    putString("shareUrl", shareUrl)
                }
            }.show(childFragmentManager)
        }

        @JavascriptInterface
        fun clientRoute(json: String) {
            if (!isOwnPage()) return
            val context = activity ?: return
            // IntentRouter turns the JSON into an Intent. A null result starts nothing.
            val intent = IntentRouter.resolveIntent(context, json)
            intent?.let { startActivity(it) }
        }

        @JavascriptInterface
        fun sharePoster(json: String) {
            if (!isOwnPage()) return
            if (activity == null) return
            // Passes the raw JSON unchanged to ShareImageFragment, which builds the poster from
            // it.
            ShareImageFragment().apply {
                arguments = Bundle().apply {
                    putString("json", json)
                }
            }.show(childFragmentManager, false)
        }
    }
}

/**
 * Request code shared by onShowFileChooser and onActivityResult, so the picker's result can be
 * recognised.
 */
private const val FILE_CHOOSER_RESULT_CODE = 10000
