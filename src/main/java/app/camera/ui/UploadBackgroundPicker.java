/*
 * Handles the change-background click on the upload screen. It logs the click through the view
 * model's logger tracker, using the defaults variant of trackEventObject, and pushes the picker
 * step onto the back stack.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;
import analytics.AnalyticsClient;
import app.coupon.list.BackStackNavigator;
import app.coupon.list.BackStackStep;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadBackgroundPicker implements Function0 {
    public final CalvaNoStoryUploadActivity activity;
    public final BackStackNavigator navigator;

    public UploadBackgroundPicker(CalvaNoStoryUploadActivity activity, BackStackNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int stableFlag = CalvaNoStoryUploadActivity.stableFlag;
        // The arguments after the event are passed to the $default helper unchanged.
        AnalyticsClient.trackEventObjectWithDefaults$default(this.activity.getViewModel().logger.tracker,
                AnalyticsEvent.CLICK_CHANGE_BACKGROUND, 0, null, null, 14);
        BackStackStep step = BackStackStep.Picker;
        this.navigator.push(step);

        return Unit.INSTANCE;
    }
}
