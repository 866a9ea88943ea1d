package ads;

import android.webkit.ValueCallback;

public final class StringResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        // Receives the script's result as JSON text and does nothing with it.
        String result = (String) value;
        // The flag is read but not used.
        boolean initialized = AdUtils.initialized;
    }
}
