/*
 * Stores a modifier, a retry callback, a select callback and flags. When invoked with a Composer
 * and an Integer, it renders ThreeGoodsImages with them.
 */
package app.market.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RetrySelectInvoker implements Function2 {
    public final Function0 onRetry;
    public final Function1 onSelect;

    /**
     * The two callbacks follow the modifier; the composer and the flags
     * come last.
     */
    public RetrySelectInvoker(int flags, Modifier modifier, Function0 onRetry, Function1 onSelect) {
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }
    public final Modifier modifier;
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The changed value ORs 1 into the stored flags before updateChangedFlags, so flags 0
        // become 1 and flags 4 become 5. The Integer argument is checked but not read.
        FrequentlyMarketSectionKt.ThreeGoodsImages(this.modifier, this.onRetry, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
