/*
 * Reruns ExpandableInfoHeaderComponents.renderPeriod for a stored coupon condition and modifier
 * when invoked with a Composer, returning Unit.
 */
package banner;

import com.meltatec.feature.ably.domain.dto.component.meta.AppendCouponCondition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponConditionLambda implements Function2 {
    public CouponConditionLambda(AppendCouponCondition condition, Modifier modifier, int flags) {
        this.condition = condition;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The changed mask is the fixed updateChangedFlags(1), and the Composer is passed third,
        // right before it.
        ExpandableInfoHeaderComponents.renderPeriod(this.condition, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final AppendCouponCondition condition;
    public final Modifier modifier;
}
