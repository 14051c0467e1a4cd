package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ProgressView;

/**
 * In-app web page (web_view_fragment, WebPageFragment): one ProgressView, the WebView with its
 * loading bar. webView is the name the screen uses for it.
 */
public abstract class ReloadBinding extends ViewDataBinding {
    public final ProgressView progressView;
    public final ProgressView webView;

    public ReloadBinding(Object bindingComponent, View root, ProgressView progressView) {
        super(bindingComponent, root, 0);
        this.progressView = progressView;
        this.webView = progressView;
    }
}
