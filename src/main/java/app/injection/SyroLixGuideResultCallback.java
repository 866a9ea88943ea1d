package app.injection;

import com.garlatec.android.ui.activity.SyroLixGuideActivity;

import compose.ChangedFlags;
import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the delivery guide sheet content when Compose invokes it; the int constructor argument
 * is not stored.
 */
public final class SyroLixGuideResultCallback implements Function2<Composer, Integer, Unit> {
    public final SyroLixGuideActivity.DeliveryGuideSheet listener;

    public SyroLixGuideResultCallback(SyroLixGuideActivity.DeliveryGuideSheet activity, int i) {
        this.listener = activity;
    }

    @Override
    public Unit invoke(Composer value, Integer param) {
        Composer composer = value;
        param.intValue();
        // Changed flags come from a fixed 9, not from the incoming param.
        int changedFlags = ChangedFlags.flags(9);
        listener.renderSheetContent(changedFlags, composer);
        return Unit.INSTANCE;
    }
}
