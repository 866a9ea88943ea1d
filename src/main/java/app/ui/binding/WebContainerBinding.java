/*
 * Holds views of the nested web view screen that have already been found. It has no inflate or
 * bind, so whoever builds it must pass in every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.garlatec.android.ui.widget.webView.AblyWebView;

/**
 * Binding of fragment_nested_webview: the web view in its container, with a progress bar and a
 * ComposeView above it.
 */
public final class WebContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView composeView;
    public final ProgressBar progressBar;
    public final AblyWebView webView;
    public final FrameLayout webViewContainer;

    /**
     * The constructor only stores the references it is given; it looks nothing up and checks
     * nothing.
     */
    public WebContainerBinding(ConstraintLayout rootView, ComposeView composeView, ProgressBar progressBar,
                               AblyWebView webView, FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    /**
     * Returns the ConstraintLayout given first to the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
