/*
 * Receives a WebView script's string result and discards it.
 */
package ads;

import android.webkit.ValueCallback;

public final class NoOpResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
        String result = value;
    }
}
