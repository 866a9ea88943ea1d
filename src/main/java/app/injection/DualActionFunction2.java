/*
 * Two Compose content lambdas share one Function2, chosen by kind. Kind 0 re-renders a
 * VerificationActivity from its saved Bundle; any other kind draws
 * LiveSectionComposables.GoodsItemCard for a LoggableGoodsItem with a Modifier. Both take the
 * Composer as their first argument and pass updateChangedFlags(1) as the changed mask.
 */
package app.injection;

import android.os.Bundle;

import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem;
import com.garlatec.android.ui.activity.VerificationActivity;

import androidx.compose.ui.Modifier;

import app.live.ui.LiveSectionComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualActionFunction2 implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * first must be the activity or the item and second the Bundle or the Modifier, matching kind,
     * or invoke throws ClassCastException.
     */
    public DualActionFunction2(Object param, int flags, int kind, Object param2) {
        this.kind = kind;
        this.first = param;
        this.second = param2;
    }

    @Override
    public Object invoke(Object value, Object param) {
        switch (kind) {
            case 0:
                VerificationActivity activity = (VerificationActivity) first;
                Bundle savedInstanceState = (Bundle) second;

                Composer composer = (Composer) value;
                ((Integer) param).intValue();

                int i = VerificationActivity.DEFAULT_CODE;

                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                activity.renderContent(savedInstanceState, composer, changedFlags);

                return Unit.INSTANCE;

            default:
                LoggableGoodsItem item = (LoggableGoodsItem) first;
                Modifier modifier = (Modifier) second;

                Composer composer2 = (Composer) value;
                ((Integer) param).intValue();

                // Same restart flag value as kind 0, so both composables get an identical changed
                // mask.
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                LiveSectionComposables.GoodsItemCard(item, modifier, composer2, flags3);

                return Unit.INSTANCE;
        }
    }
}
