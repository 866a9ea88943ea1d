/*
 * Sets the player activity's web view visible so it can be seen.
 */
package cloud.ixmerio.sdk

import android.view.View

private fun showWebViewOnAnimationStart(activity: IxmeRioPlayerActivity) {
    activity.webView.visibility = View.VISIBLE
}
