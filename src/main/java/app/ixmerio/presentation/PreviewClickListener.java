/*
 * Click handler for a preview view. On each click it sends the click event with the stored
 * parameters through the controller's tracker, then asks the controller to open the stored target
 * using the stored activity.
 */
package app.ixmerio.presentation;

import android.app.Activity;
import android.view.View;

import analytics3.CompositeTracker;

import java.util.Map;

import analytics.AnalyticsEvent;

public final class PreviewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String target;
    /**
     * Sent unchanged as the event parameters on every click.
     */
    public final Map params;
    public final IxmeRioPreviewController controller;

    public PreviewClickListener(IxmeRioPreviewController ixmeRioPreviewController, Map params, Activity activity, String target) {
        this.controller = ixmeRioPreviewController;
        this.params = params;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        IxmeRioPreviewController controller = this.controller;
        // Logs the preview click, then opens the player
        controller.getTracker().track(AnalyticsEvent.CLICK_IXMERIO_PREVIEW, 39, params, null);
        // The clicked view is not used. The activity captured at construction is what open
        // receives, together with the target string.
        controller.open(activity, target);
    }
}
