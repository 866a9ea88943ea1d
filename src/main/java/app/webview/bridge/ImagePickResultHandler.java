/*
 * Sends the outcome of an image-picking activity back to the page as one JSON string. It proceeds
 * only for a RESULT_OK result while the web view in the bridge's reference, its context, the
 * intent and its extras are all present. An "isFail" extra produces an object holding just isFail
 * true. Otherwise the "image" and "imageMasked" URIs are read as Base64 through the context and
 * combined with the "resultList" strings into one object. That JSON is quoted and passed to the
 * function named by the "function_name" key in params.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import java.lang.ref.Reference;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.json.JsonUtils;
import app.media.ImageFilesKtKt;
import app.fenvofen.BaseWebView;

public final class ImagePickResultHandler implements ActivityResultCallback {

    public final WebViewInterface bridge;

    public final JSONObject params;

    public ImagePickResultHandler(WebViewInterface webViewInterface, JSONObject json) {
        this.bridge = webViewInterface;
        this.params = json;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        try {
            // The view is read from this reference again before the script runs, so a view cleared
            // in the meantime only skips the final call.
            Reference reference = this.bridge.webViewRef;
            ActivityResult activityResult = (ActivityResult) obj;
            if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK) {
                BaseWebView baseWebView = (BaseWebView) reference.get();
                if (baseWebView != null) {
                    Context context = baseWebView.getContext();
                    if (context != null) {
                        Intent data = activityResult.getData();
                        if (data != null) {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                String str = null;
                                if (extras.getBoolean("isFail")) {
                                                                        str = JsonUtils.INSTANCE.toJson2(MapsKt.mapOf(TuplesKt.to("isFail", Boolean.TRUE)));
                                } else {
                                    String string = extras.getString("image");
                                    // str is still null here, so str2 starts as null and stays so
                                    // unless "image" holds a parseable URI. Each missing image
                                    // therefore appears as null in the JSON.
                                    String str2 = str;
                                    if (string != null) {
                                        Uri parse = Uri.parse(string);
                                        if (parse != null) {
                                            str2 = ImageFilesKtKt.readBase64(parse, context);
                                        }
                                    }
                                    String string2 = extras.getString("imageMasked");
                                    if (string2 != null) {
                                        Uri parse2 = Uri.parse(string2);
                                        if (parse2 != null) {
                                            str = ImageFilesKtKt.readBase64(parse2, context);
                                        }
                                    }
                                    // str is reused: just above it held the masked image's Base64,
                                    // and now it becomes the whole JSON payload.
                                    str = JsonUtils.INSTANCE.toJson2(MapsKt.mapOf(TuplesKt.to("isFail", Boolean.FALSE), TuplesKt.to("resultList", extras.getStringArrayList("resultList")), TuplesKt.to("image", str2), TuplesKt.to("imageMasked", str)));
                                }
                                WebView webView = (BaseWebView) reference.get();
                                if (webView != null) {
                                    // The payload is quoted, so the function receives a single
                                    // JSON string, e.g. onPick("{...}"). A null callback means the
                                    // evaluation result is discarded.
                                    webView.evaluateJavascript(this.params.get("function_name") + "(" + JSONObject.quote(str) + ")", null);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
