/*
 * Receives a boolean and calls one of two stored JavaScript function names in the bridge's current
 * WebView: the first when true, the second when false. The WebView is looked up through the
 * bridge's reference on each call, so nothing runs when that reference yields null.
 */
package app.fenvofen;

import android.webkit.WebView;

import ads.NoOpResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Evaluates the {@code enabledScript} or {@code disabledScript} function in the bridge's WebView,
 * depending on the boolean it receives.
 */
public final class EvaluateJsOnToggle implements Function1 {
  public final String enabledScript;
  public final String disabledScript;
  public final WebBridge bridge;

  public EvaluateJsOnToggle(String enabledScript, String disabledScript, WebBridge bridge) {
    this.enabledScript = enabledScript;
    this.disabledScript = disabledScript;
    this.bridge = bridge;
  }

  @Override
  public Object invoke(Object toggleArg) {
    // The argument must be a Boolean. Any other type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    boolean toggle = ((Boolean) toggleArg).booleanValue();
    WebBridge bridge = this.bridge;
    if (toggle) {
      String script = this.enabledScript;
      // A null name skips the call for that branch only.
      if (script != null) {
        WebView webView = (BaseWebView) bridge.bridgeContext.webViewRef.get();
        if (webView != null) {
          // The name is called with no arguments, so an enabledScript of onShow runs onShow(). The
          // result goes to a NoOpResultCallback.
          webView.evaluateJavascript(script + "()", new NoOpResultCallback());
        }
      }
    } else {
      String script = this.disabledScript;
      if (script != null) {
        WebView webView = (BaseWebView) bridge.bridgeContext.webViewRef.get();
        if (webView != null) {
          webView.evaluateJavascript(script + "()", new NoOpResultCallback());
        }
      }
    }

    return Unit.INSTANCE;
  }
}
