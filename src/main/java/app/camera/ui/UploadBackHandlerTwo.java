/*
 * Second back action for the upload screen, with the same behavior: navigator.pop is tried first,
 * and finish runs only if it returns false.
 */
package app.camera.ui;

import app.coupon.list.BackStackNavigator;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadBackHandlerTwo implements Function0 {
    public final BackStackNavigator navigator;
    public final CalvaNoStoryUploadActivity activity;

    public UploadBackHandlerTwo(CalvaNoStoryUploadActivity activity, BackStackNavigator navigator) {
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // finish is never reached when pop returns true.
        if (!this.navigator.pop()) {
            this.activity.finish();
        }

        return Unit.INSTANCE;
    }
}
