/*
 * Turns an activity result into a call of a named JavaScript function in the web view. A
 * successful result with a "data" string extra is handed to a DataCoroutine, along with the
 * bridge, web view and function name, and launched in the given scope. Every other outcome posts a
 * runnable that calls the function with null.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.Intent;

import com.garlatec.android.ui.widget.webView.WebViewInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.fenvofen.BaseWebView;
import app.coroutine.CoroutinesKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityDataResultHandler implements ActivityResultCallback {
    public final BaseWebView webView;
    public final CoroutineScope scope;
    public final WebViewInterface bridge;
    public final String callbackName;

    public ActivityDataResultHandler(BaseWebView baseWebView, CoroutineScope coroutineScope, WebViewInterface webViewInterface, String str) {
        this.webView = baseWebView;
        this.scope = coroutineScope;
        this.bridge = webViewInterface;
        this.callbackName = str;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Stays null only when the result object itself is null. That case takes the null branch
        // below, so result is non-null once past that check.
        Integer resultCode = null;
        if (result != null) {
            // ActivityResult.getResultCode() 호출 대신 필드 직접 접근
            resultCode = result.getResultCode();
        }
        BaseWebView webView = this.webView;
        String callbackName = this.callbackName;

        // ResultCode가 없거나 RESULT_OK(-1)가 아니면 null 처리 후 종료
        if (resultCode == null || resultCode != Activity.RESULT_OK) {
            // Posting queues the script on the view's UI thread. With callbackName "onData" it
            // runs onData(null).
            webView.post(new DeferredNullJsRunnable(webView, callbackName));
            return;
        }

        Intent resultIntent = result.getData();
        if (resultIntent != null) {
            String jsonStr = resultIntent.getStringExtra("data");
            if (jsonStr != null) {
                // 정상 데이터를 코루틴 스코프에서 전달
                WebViewInterface.DataCoroutine coroutine =
                        new WebViewInterface.DataCoroutine(bridge, jsonStr, webView, callbackName, null);
                CoroutinesKt.launchScoped(scope, coroutine);
                return;
            }
        }

        // 데이터 추출 실패 시 null 처리
        webView.post(new NullResultJsRunnable(webView, callbackName));
    }
}
