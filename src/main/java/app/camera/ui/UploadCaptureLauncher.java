/*
 * Starts the capture flow from the upload activity. It asks the picker view model to request
 * camera permission, passing a CaptureModeRequest that pushes the Capture step onto the navigator.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coupon.list.BackStackNavigator;

public final class UploadCaptureLauncher implements Function0 {
    public final CalvaNoStoryUploadActivity activity;
    public final BackStackNavigator navigator;

    public UploadCaptureLauncher(CalvaNoStoryUploadActivity activity, BackStackNavigator sessionController) {
        this.activity = activity;
        this.navigator = sessionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model is fetched through getValue and a new CaptureModeRequest is built on each
        // call, both around the same navigator.
        this.activity.getPickerViewModel().getValue().requestCameraPermission(new CaptureModeRequest(this.navigator));
        return Unit.INSTANCE;
    }
}
