/*
 * Stores the inputs of one CouponDetailBox call and replays it on recomposition with the Composer
 * handed to invoke.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import coupon.CouponDisplayUiModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes CouponDetailBox with the captured arguments when it is recomposed.
public final class SwitchContent implements Function2 {
    public final boolean checked;
    public final CouponDisplayUiModel colorScheme;
    public final Function0 onToggle;
    public final Modifier modifier;

    /**
     * The changed parameter is not retained, so flags from the creating call do not reach the
     * replay.
     */
    public SwitchContent(boolean checked, CouponDisplayUiModel colorScheme, Function0 onToggle, Modifier modifier, int changed) {
        this.checked = checked;
        this.colorScheme = colorScheme;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // Both flag arguments are constants, 385 through updateChangedFlags and 0 as the last
        // argument, so apart from the captured fields nothing here varies between calls.
        CouponUiKt.CouponDetailBox(this.checked, this.colorScheme, this.onToggle, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(385), 0);
        return Unit.INSTANCE;
    }
}
