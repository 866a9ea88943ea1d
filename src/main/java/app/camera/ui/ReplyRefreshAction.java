/*
 * Action that asks the picker view model for camera permission. It passes along a
 * PlayerControlAction built from the navigator and 1.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;
import app.coupon.list.BackStackNavigator;
import zalsaro.PlayerControlAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyRefreshAction implements Function0 {
    public final CalvaNoStoryReplyActivity activity;
    public final BackStackNavigator navigator;

    public ReplyRefreshAction(CalvaNoStoryReplyActivity activity, BackStackNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The picker view model is read through getValue on each invoke, not in the constructor.
        this.activity.getPickerViewModel().getValue()
                .requestCameraPermission(new PlayerControlAction(this.navigator, 1));

        return Unit.INSTANCE;
    }
}
