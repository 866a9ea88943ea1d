/*
 * Acts as a composable body that draws the splash activity's content for the captured Bundle. It
 * passes the Composer through with flags built from 1 and returns Unit.
 */
package app.injection;

import android.os.Bundle;

import com.garlatec.android.ui.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SplashBundleContent implements Function2 {
    public final SplashActivity $activity;
    public final Bundle $bundle;


    public SplashBundleContent(SplashActivity splashActivity, Bundle bundle, int changed) {
        this.$activity = splashActivity;
        this.$bundle = bundle;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        int stable = SplashActivity.$stable;
        // The Bundle goes to renderContent exactly as captured at construction.
        $activity.renderContent($bundle, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
