package cloud.ixmerio.sdk.shorts

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.h0_2
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.utils.IxmeRioStaticLiveData

// Static live data is observed through its own extension; other live data skips null values.
internal fun <T> LiveData<T>.observeForBridge(
    owner: LifecycleOwner,
    observer: Observer<in T>
) {
    // Static live data goes through observeForStatic, without the null filter below.
    if (this is IxmeRioStaticLiveData) {
        (this as h0_2<T>).observeForStatic(owner, observer)
    } else {
        observe(owner) {
            // Null values are dropped, so the observer only sees non-null ones.
            it ?: return@observe
            observer.onChanged(it)
        }
    }
}

/**
 * The payload is inserted as a JavaScript expression, unquoted. The optional chain makes this a
 * no-op if the manager is absent.
 */
internal fun WebView.sendMessage(message: String, payload: String) {
    evaluateJavascript(
        "window.cloud?.ixmerio?.ExternalMessageManager?.send('$message', $payload)"
    ) { }
}
