package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * In-app web page (WebPageFragment): the WebView that loads the page.
 */
public abstract class ReloadBinding extends ViewDataBinding {
    public final WebView webView;

    public ReloadBinding(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
