/*
 * Wraps one MoreButtonItem call as a two-argument function. The constructor stores the click
 * handler, the index and the long-click handler. Each invoke hands them back to
 * GoodsCarouselKt.MoreButtonItem in that order, together with the composer it receives.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes MoreButtonItem with the captured click handlers and index.
 */
public final class ClickableSectionContent implements Function2 {
    public final Function0 onClick;
    public final int index;
    public final Function0 onLongClick;

    public ClickableSectionContent(Function0 onClick, int index, Function0 onLongClick, int i) {
        this.onClick = onClick;
        this.index = index;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flag word is always built from the constant 1, never from anything stored in the
        // object.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsCarouselKt.MoreButtonItem(onClick, this.index, onLongClick, composer, changed);
        return Unit.INSTANCE;
    }
}
