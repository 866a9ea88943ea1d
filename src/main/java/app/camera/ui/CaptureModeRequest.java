/*
 * Zero-argument callback that pushes BackStackStep.Capture onto the navigator it was built with,
 * each time it runs. UploadCaptureLauncher hands one to the picker view model's
 * requestCameraPermission.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.coupon.list.BackStackNavigator;
import app.coupon.list.BackStackStep;

public final class CaptureModeRequest implements Function0 {
    public final BackStackNavigator navigator;

    public CaptureModeRequest(BackStackNavigator sessionController) {
        this.navigator = sessionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navigator.push(BackStackStep.Capture);
        return Unit.INSTANCE;
    }
}
