/*
 * Compose restart lambda for AblyBridgeActivity: each invocation calls renderContent again with
 * the Bundle captured at construction and the Composer it is handed, so a recomposition redraws
 * the activity's content from the same saved state.
 */
package app.injection;

import android.os.Bundle;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AblyBridgeRestoreCallback implements Function2<Composer, Integer, Unit> {
    public final AblyBridgeActivity activity;
    public final Bundle savedInstanceState;

    public AblyBridgeRestoreCallback(AblyBridgeActivity activity, Bundle savedInstanceState, int i) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public Unit invoke(Composer value, Integer param) {
        Composer composer = value;
        param.intValue();
        int i = AblyBridgeActivity.DEFAULT_INDEX;
        // Passes flag value 1 through updateChangedFlags, as Compose restart lambdas do, and hands
        // the result to renderContent as its changed mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        activity.renderContent(savedInstanceState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
