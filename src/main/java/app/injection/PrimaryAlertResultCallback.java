/*
 * Boolean callback that closes PrimaryAlertActivity; when the value is true it first starts an
 * update through a new AppUpdateManager bound to that activity.
 */
package app.injection;

import com.garlatec.android.ui.activity.PrimaryAlertActivity;

import app.activity.AppUpdateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrimaryAlertResultCallback implements Function1<Boolean, Unit> {
    public final PrimaryAlertActivity activity;

    public PrimaryAlertResultCallback(PrimaryAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean value) {
        boolean openPlayStore = value.booleanValue();
        int i = PrimaryAlertActivity.DEFAULT_VALUE;
        PrimaryAlertActivity activity = this.activity;
        if (openPlayStore) {
            // startUpdate(0) runs before finish(), and finish() runs on both the true and the
            // false path.
            new AppUpdateManager(activity).startUpdate(0);
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
