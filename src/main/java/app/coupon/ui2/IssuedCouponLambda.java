/*
 * Re-runs the IssuedSimpleCouponCard composable with the issued coupon, click handler and modifier
 * captured at construction. It follows the Function2 form that Compose calls with a Composer and
 * flags.
 */
package app.coupon.ui2;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IssuedCouponLambda implements Function2 {
    public final IssuedSimpleCoupon $issuedCoupon;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public IssuedCouponLambda(IssuedSimpleCoupon issuedSimpleCoupon, Function0 onClick, Modifier modifier, int changed) {
        this.$issuedCoupon = issuedSimpleCoupon;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored. updateChangedFlags(1) forces the card to recompose, and
        // the trailing 0 means no parameter takes its default, so the stored modifier is always
        // applied.
        IssuedSimpleCouponCardKt.IssuedSimpleCouponCard(this.$issuedCoupon, this.$onClick, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
