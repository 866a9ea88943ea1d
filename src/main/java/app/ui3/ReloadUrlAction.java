/*
 * Function0 that clears the fragment's stored web view reference and increments its keyCounter.
 * Only while the fragment is at least resumed, it also loads the view model's current URL into the
 * web view.
 */
package app.ui3;

import androidx.lifecycle.Lifecycle;

import app.fenvofen.BaseWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadUrlAction implements Function0<Unit> {
    public final WebViewFragment target;

    public ReloadUrlAction(WebViewFragment webViewFragment) {
        this.target = webViewFragment;
    }

    @Override
    public final Unit invoke() {
        WebViewFragment webViewFragment = this.target;
        webViewFragment.webView = null;
        androidx.compose.runtime.MutableIntState counter = webViewFragment.keyCounter;
        // Writing the MutableIntState notifies Compose code that reads keyCounter. For example, a
        // value of 3 becomes 4.
        counter.setIntValue(counter.getIntValue() + 1);
        if (webViewFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            String str = webViewFragment.getWebViewModel().getUrlState().getValue();
            // A null URL or a null result from getWebView skips the load without an error.
            if (str != null) {
                BaseWebView webView = webViewFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl(str);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
