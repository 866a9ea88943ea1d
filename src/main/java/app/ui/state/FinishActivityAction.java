/*
 * No-argument action that finishes the captured Context when it is an Activity, and returns Unit.
 */
package app.ui.state;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    public final Context $context;

    public FinishActivityAction(Context context) {
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.$context;
        // Any other Context, such as the application context or a wrapper, and a null context make
        // the call do nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
