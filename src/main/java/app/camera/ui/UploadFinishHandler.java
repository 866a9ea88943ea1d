/*
 * Finish callback for the upload screen. It calls navigator.pop and closes the activity with
 * finish if that call returns false.
 */
package app.camera.ui;

import app.coupon.list.BackStackNavigator;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadFinishHandler implements Function0 {
    public final BackStackNavigator navigator;
    public final CalvaNoStoryUploadActivity activity;

    public UploadFinishHandler(CalvaNoStoryUploadActivity activity, BackStackNavigator navigator) {
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only a false result reaches finish.
        if (!this.navigator.pop()) {
            this.activity.finish();
        }

        return Unit.INSTANCE;
    }
}
