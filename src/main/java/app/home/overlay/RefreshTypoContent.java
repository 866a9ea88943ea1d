/*
 * Keeps the visibility flag, the RefreshTypo and the modifier of a RefreshTypoIndicator call so it
 * can be recomposed with a supplied Composer. invoke forwards them in that order.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RefreshTypoContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final RefreshTypo $typo;
    public final boolean $visible;

    public RefreshTypoContent(boolean visible, RefreshTypo typo, Modifier modifier, int changed) {
        this.$visible = visible;
        this.$typo = typo;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The captured flags, with the lowest bit set, pass through updateChangedFlags; the change
        // value handed to invoke is only unboxed.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RefreshTypoUiKt.RefreshTypoIndicator(this.$visible, this.$typo, this.$modifier, (Composer) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
