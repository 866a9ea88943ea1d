/*
 * Handles the change-background click on the reply screen. It logs an analytics event through the
 * view model's tracker, then pushes the picker step onto the navigator's back stack.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;
import app.coupon.list.BackStackNavigator;
import app.coupon.list.BackStackStep;
import analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyBackgroundPicker implements Function0 {
    public final CalvaNoStoryReplyActivity activity;
    public final BackStackNavigator navigator;

    public ReplyBackgroundPicker(CalvaNoStoryReplyActivity activity, BackStackNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().getScreenContext().getTracker().trackEvent(
                AnalyticsEvent.CLICK_CHANGE_BACKGROUND, 39, null, null);
        // Tracking runs before the push, so the event is already logged if the push throws.
        BackStackStep step = BackStackStep.Picker;
        this.navigator.push(step);

        return Unit.INSTANCE;
    }
}
