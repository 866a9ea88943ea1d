/*
 * Makes the activity's web view invisible while it keeps its layout space.
 */
package cloud.ixmerio.sdk

import android.view.View

internal fun IxmeRioPlayerActivity.hideWebViewAnimationEnd() {
    webView.visibility = View.INVISIBLE
}
