/*
 * Callback that, whatever Boolean it receives, calls IntentLauncher.openPlayStore for the captured
 * activity with the stored message and then finishes that activity.
 */
package app.injection;

import android.app.Activity;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

import app.activity.IntentLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AblyBridgeFinishCallback implements Function1<Boolean, Unit> {
    public final AblyBridgeActivity activity;
    public final String message;

    public AblyBridgeFinishCallback(AblyBridgeActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public Unit invoke(Boolean value) {
        value.booleanValue();
        IntentLauncher launcher = IntentLauncher.INSTANCE;
        Activity activity = this.activity;
        // The store launch is issued before finish(), while the activity is still running; a null
        // Boolean would throw NullPointerException before either call.
        IntentLauncher.openPlayStore(launcher, activity, message);
        activity.finish();
        return Unit.INSTANCE;
    }
}
