/*
 * Compose content lambda that calls renderSheetContent on a captured DeliveryGuideSheet with the
 * Composer it receives.
 */
package app.injection;

import com.garlatec.android.ui.activity.SyroLixGuideActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyroLixGuideResultCallback implements Function2<Composer, Integer, Unit> {
    public final SyroLixGuideActivity.DeliveryGuideSheet listener;

    public SyroLixGuideResultCallback(SyroLixGuideActivity.DeliveryGuideSheet activity, int i) {
        this.listener = activity;
    }

    @Override
    public Unit invoke(Composer value, Integer param) {
        Composer composer = value;
        param.intValue();
        // Unlike the activity restore lambdas, this one passes 9 through updateChangedFlags, so
        // the sheet receives a different changed mask from the value 1 they use.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        listener.renderSheetContent(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
