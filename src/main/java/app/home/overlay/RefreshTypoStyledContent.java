/*
 * Captures a RefreshTypoLayout call, including the BoxScope it runs in, so it can be composed
 * again with a supplied Composer. invoke passes the scope first, then enabled, elevation, typo,
 * modifier and the content function, with flags derived from the captured $$changed.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RefreshTypoStyledContent implements Function2 {
    public final Function3 $content;
    public final float $elevation;
    public final boolean $enabled;
    public final Modifier $modifier;
    /**
     * The BoxScope receiver of the original call, passed back as RefreshTypoLayout's first
     * argument.
     */
    public final androidx.compose.foundation.layout.BoxScope $style;
    public final RefreshTypo $typo;
    public final int $$changed;

    public RefreshTypoStyledContent(androidx.compose.foundation.layout.BoxScope $this$RefreshTypoStyled, boolean enabled, float elevation, RefreshTypo typo, Modifier modifier, Function3 content, int changed) {
        this.$style = $this$RefreshTypoStyled;
        this.$enabled = enabled;
        this.$elevation = elevation;
        this.$typo = typo;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is set on the captured flags before normalizing; the incoming change
        // value is only unboxed.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RefreshTypoUiKt.RefreshTypoLayout(this.$style, this.$enabled, this.$elevation, this.$typo, this.$modifier, this.$content, (Composer) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
