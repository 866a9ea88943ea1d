/*
 * Each invoke casts its first argument to a Composer and sets the lowest bit of flags before
 * running it through RecomposeScopeImplKt.updateChangedFlags. It then passes the ten stored
 * values, the composer, the adjusted word and extraFlags to GoodsCardCarousel.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds every argument for GoodsCardCarousel, including two flag words, so the call can be
 * replayed with only a composer.
 */
public final class ExpandableSectionContent implements Function2 {
    public final Function0 onRetry;
    public final int count;
    public final Modifier modifier;
    public final PaddingValues state;
    public final LazyListState style;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function4 headerSlot;
    public final Function4 footerSlot;
    /**
     * The first flag word; invoke passes it as flags | 1, so a stored 4 becomes 5 before
     * updateChangedFlags sees it.
     */
    public final int flags;
    /**
     * The second flag word, passed as the final argument exactly as stored, with no bit added and
     * no update applied.
     */
    public final int extraFlags;

    public ExpandableSectionContent(Function0 onRetry, int count, Modifier modifier, PaddingValues state, LazyListState style, boolean enabled, Function0 onDismiss, Function1 onSelect, Function4 headerSlot, Function4 footerSlot, int flags, int extraFlags) {
        this.onRetry = onRetry;
        this.count = count;
        this.modifier = modifier;
        this.state = state;
        this.style = style;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order must match GoodsCardCarousel's parameters: the stored values first,
        // then the composer, the updated flag word and extraFlags last.
        GoodsCarouselKt.GoodsCardCarousel(onRetry, count, modifier, state, style, enabled, onDismiss, onSelect, headerSlot, footerSlot, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
