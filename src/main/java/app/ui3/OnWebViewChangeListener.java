/*
 * Single-method listener interface whose onChange receives a WebViewFragment instance.
 */
package app.ui3;

public interface OnWebViewChangeListener {
    void onChange(WebViewFragment webViewFragment);
}
