/*
 * Re-runs the StatusIconLabel composable with the painter, coupon id, title, description, text
 * style, amount and modifier captured at construction. It takes a Composer and flags, and it
 * forwards the stored changed bits with bit 0 set so the label is recomposed.
 */
package app.coupon.ui2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class PriceRowLambda implements Function2 {
    public final long $amount;
    public final long $couponId;
    public final String $description;
    public final Modifier $modifier;
    public final TextStyle $priceInfo;
    public final String $title;
    /**
     * Painter given as the first argument to StatusIconLabel.
     */
    public final Painter $vm;
    /**
     * Changed bits recorded when this block was built. invoke reuses them and ignores its own
     * flags argument.
     */
    public final int $changed;

    public PriceRowLambda(Painter painter, long couponId, String title, String description, TextStyle textStyle, long amount, Modifier modifier, int changed) {
        this.$vm = painter;
        this.$couponId = couponId;
        this.$title = title;
        this.$description = description;
        this.$priceInfo = textStyle;
        this.$amount = amount;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changed = this.$changed;
        // Arguments are passed in constructor order, apart from the painter, which goes first.
        // With a stored changed of 2, the value handed on is updateChangedFlags(3).
        CouponComposablesKt.StatusIconLabel(this.$vm, this.$couponId, this.$title, this.$description, this.$priceInfo, this.$amount, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
