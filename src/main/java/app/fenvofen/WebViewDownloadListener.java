package app.fenvofen;

import android.webkit.DownloadListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Listener that logs download requests initiated by the WebView and launches a
 * {@link WebBridge.FileDownloader} job on the bridge's coroutine scope.
 */
public final class WebViewDownloadListener implements DownloadListener {
  public final WebBridge bridge;

  public WebViewDownloadListener(WebBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition,
      String mimetype, long contentLength) {
    WebBridge bridge = this.bridge;
    // Only the URL and MIME type are logged.
    bridge.logger.logMessage("onDownloadStart: " + url + " " + mimetype);
    // The download runs as a FileDownloader job on the bridge's scope, so this callback returns
    // without waiting for it.
    kotlinx.coroutines.BuildersKt.launch$default(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(bridge.coroutineDelegate.getScope()), null, null, new WebBridge.FileDownloader(bridge, contentDisposition, url, mimetype, null), 3, null);
  }
}
