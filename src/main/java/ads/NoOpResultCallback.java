package ads;

import android.webkit.ValueCallback;

/**
 * Casts the script's result to String and drops it.
 */
public final class NoOpResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
