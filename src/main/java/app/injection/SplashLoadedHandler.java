package app.injection;

import com.garlatec.android.ui.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashLoadedHandler implements Function1 {
    public final SplashActivity $activity;


    public SplashLoadedHandler(SplashActivity activity) {
        this.$activity = activity;
    }

    /**
     * p0 must be an AppUpdateInfo, or the cast throws. The work runs on a scope built from the activity's
     * dispatcher, not its lifecycle scope.
     */
    @Override
    public final Object invoke(Object p0) {
        com.google.android.play.core.appupdate.AppUpdateInfo result = (com.google.android.play.core.appupdate.AppUpdateInfo) p0;
        kotlinx.coroutines.BuildersKt.launch$default(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope($activity.getCoroutineDelegate().getDispatcher()), null, null, new UpdatableFlagSaver($activity, result, null), 3, null);
        return Unit.INSTANCE;
    }
}
