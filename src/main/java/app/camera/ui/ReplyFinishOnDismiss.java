/*
 * Back handling for the reply activity. It tries to pop the shared navigator, and finishes the
 * activity only when the pop reports false. Otherwise only the navigator's stack changes.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coupon.list.BackStackNavigator;

public final class ReplyFinishOnDismiss implements Function0 {
    public final BackStackNavigator navigator;
    public final CalvaNoStoryReplyActivity activity;

    public ReplyFinishOnDismiss(CalvaNoStoryReplyActivity activity, BackStackNavigator sessionController) {
        this.navigator = sessionController;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The pop runs first every time; finish is called only on a false result.
        if (!this.navigator.pop()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
