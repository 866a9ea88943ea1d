/*
 * Finish action for the reply screen. It pops the navigator's back stack and, if pop returns
 * false, finishes the activity instead.
 */
package app.camera.ui;

import app.coupon.list.BackStackNavigator;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyFinishHandler implements Function0 {
    public final BackStackNavigator navigator;
    public final CalvaNoStoryReplyActivity activity;

    public ReplyFinishHandler(CalvaNoStoryReplyActivity activity, BackStackNavigator navigator) {
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // A true result leaves the activity open.
        if (!this.navigator.pop()) {
            this.activity.finish();
        }

        return Unit.INSTANCE;
    }
}
