/*
 * One Function2 that serves two composables, chosen by kind. Kind 0 repeats
 * ToggleAtomicFilterLayout for an ImageToggleHolder, and any other kind repeats MoreButton with
 * source passed as its Function0 argument. Both paths pass the captured modifier, the Composer
 * from the first argument and the adjusted flags.
 */
package app.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.MoreButtonKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screen.filter.ImageToggleHolder;
import androidx.compose.ui.Modifier;

public final class SwitchRenderLambda implements Function2 {
    public final int kind;
    public final Object source;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The flags come third and the kind fourth, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public SwitchRenderLambda(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.source = obj;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                Composer composer = (Composer)obj;

                // Bit 0 is OR-ed into the stored flags before RecomposeScopeImplKt.updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                ToggleAtomicFilterLayoutKt.ToggleAtomicFilterLayout(
                        (ImageToggleHolder) this.source,
                        this.modifier,
                        composer,
                        flags
                );

                unit = Unit.INSTANCE;

                break;
            // Here source must be a Function0; a holder meant for kind 0 but given another kind
            // throws ClassCastException.
            default:
                ((Number) obj2).intValue();
                // MoreButton takes the composer and then the flags last, like the layouts
                // above.
                MoreButtonKt.MoreButton(this.modifier, (Function0) this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                unit = Unit.INSTANCE;
        }
        return unit;
    }
}
