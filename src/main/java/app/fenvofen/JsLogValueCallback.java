package app.fenvofen;

import android.webkit.ValueCallback;

/**
 * {@link ValueCallback} that ignores the string it receives.
 */
public final class JsLogValueCallback implements ValueCallback<String> {
  public JsLogValueCallback() {
  }

  @Override
  public void onReceiveValue(String value) {
  }
}
