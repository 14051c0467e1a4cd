/*
 * WebViewClient for WebDialogFragment. It records each starting page into pageUrl for the bridge's
 * host check. Links that do not start with "http" are handed to another app instead of being
 * loaded.
 */
package app.chat.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlInterceptClient(private val webFragment: WebDialogFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        webFragment.pageUrl = url
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val activity = webFragment.activity ?: return false
        // 处理外部协议
        if (!url.startsWith("http")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(activity.packageManager) != null) {
                webFragment.startActivity(intent)
                webFragment.dismiss()
            }
            // True is returned even when no app can handle the link, so such URLs never load in
            // the WebView.
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
