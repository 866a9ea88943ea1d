/*
 * Logs the close-preview event through the owner's tracker when a preview closes, using the params
 * given at construction.
 */
package app.ixmerio.presentation

import analytics.AnalyticsEvent as AnalyticsEventName
import cloud.ixmerio.sdk.IxmeRioPreview

internal class PreviewCloseListener(
    private val owner: IxmeRioPreviewController,
    private val params: Map<String, Any?>
) : IxmeRioPreview.OnCloseListener {

    override fun onClosed(preview: IxmeRioPreview) {
        owner.tracker.trackEventObjectWithDefaults(AnalyticsEventName.CLOSE_IXMERIO_PREVIEW, params = params)
    }
}
