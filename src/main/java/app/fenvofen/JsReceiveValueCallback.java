/*
 * Takes the value a WebView returns from evaluateJavascript and reads it as a JSON string to get a
 * URI. It then starts a HeaderContent coroutine on a new main scope, passing the owner, the parsed
 * URI and a fresh callback reference built from the headers, file path callback and WebView.
 */
package app.fenvofen;

import android.net.Uri;
import android.util.JsonReader;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import java.io.StringReader;
import java.util.LinkedHashMap;

/**
 * WebView {@link ValueCallback} that reads the JavaScript result as a JSON string and launches a
 * {@link HeaderContent} job for the resulting {@link Uri}.
 */
public final class JsReceiveValueCallback implements ValueCallback {
  public final FileChooserClient owner;
  public final LinkedHashMap headers;
  public final ValueCallback filePathCallback;
  public final WebView webView;

  public JsReceiveValueCallback(FileChooserClient owner, LinkedHashMap headers,
      ValueCallback filePathCallback, WebView webView) {
    this.owner = owner;
    this.headers = headers;
    this.filePathCallback = filePathCallback;
    this.webView = webView;
  }

  @Override
  public void onReceiveValue(Object value) {
    String json = (String) value;
    String uriString;
    try {
      JsonReader reader = new JsonReader(new StringReader(json));
      reader.setLenient(true);
      uriString = reader.nextString();
    } catch (Throwable thrown) {
      // Any parse failure escapes onReceiveValue, so no job is launched for that value.
      throw rethrow(thrown);
    }

    if (uriString != null) {
      Uri uri = Uri.parse(uriString);
      FileChooserClient.JsCallbackReference ref =
          new FileChooserClient.JsCallbackReference(this.headers, this.filePathCallback, this.webView);
      // MainScope() builds a new scope on each call and the job is not kept, so nothing here
      // cancels it. The two nulls with mask 3 take launch's default context and start mode.
      kotlinx.coroutines.BuildersKt.launch$default(kotlinx.coroutines.CoroutineScopeKt.MainScope(), null, null, new HeaderContent(this.owner, uri, ref, null), 3, null);
    }
  }

  // Rethrows checked exceptions without declaring them, since the override cannot.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
