package app.fenvofen;

import android.webkit.ValueCallback;

/**
 * {@link ValueCallback} that ignores the string it receives.
 */
public final class JsLogValueCallback implements ValueCallback {
  public JsLogValueCallback() {
  }

  @Override
  public void onReceiveValue(Object value) {
    String result = (String) value;
    int none = FileChooserClient.NONE;
  }
}
