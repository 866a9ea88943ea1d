package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.meta.RefreshTypo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.d_2;
import o2.m2_2;

/**
 * Replays RefreshTypoLayout with its captured receiver style, enabled flag, elevation, typo,
 * modifier and content, so the call can be repeated with a new composer.
 */
public final class RefreshTypoStyledContent implements Function2 {
    public final Function3 $content;
    public final float $elevation;
    public final boolean $enabled;
    public final d_2 $modifier;
    public final w1.j_2 $style;
    public final RefreshTypo $typo;
    public final int $$changed;

    /**
     * The first parameter becomes the style passed as RefreshTypoLayout's first argument.
     */
    public RefreshTypoStyledContent(w1.j_2 $this$RefreshTypoStyled, boolean enabled, float elevation, RefreshTypo typo, d_2 modifier, Function3 content, int changed) {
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
        // Flags are the captured value with bit 0 set; the changed argument passed to invoke is
        // not forwarded.
        int $changed$iv = m2_2.a(this.$$changed | 1);
        RefreshTypoUiKt.RefreshTypoLayout(this.$style, this.$enabled, this.$elevation, this.$typo, this.$modifier, this.$content, (o2.j_2) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
