/*
 * Finishes the held Context when it is an Activity and does nothing for any other Context, such as
 * an application context. Either way it returns Unit.
 */
package app.attachphoto;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;

public final class ActivityFinishLambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public ActivityFinishLambda(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity;
        Context context = this.context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // Null here means the context was not an Activity, so the call is skipped.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
