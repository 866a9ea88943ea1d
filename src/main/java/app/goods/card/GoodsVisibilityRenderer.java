/*
 * Replays renderAdIcon for one boolean and one modifier captured at construction, taking the
 * Composer from each invoke. Nothing about the call changes between invokes.
 */
package app.goods.card;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls renderAdIcon again with the captured visible flag and modifier, always with the changed
 * value from RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class GoodsVisibilityRenderer implements Function2 {
    public final boolean visible;
    public final Modifier modifier;

    public GoodsVisibilityRenderer(boolean visible, Modifier modifier, int flags) {
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Number) flags).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        // The captured boolean comes first and the modifier second, as in the constructor, and the
        // Composer and the changed word follow.
        GoodsCardRenderer.renderAdIcon(visible, modifier, c, changed);
        return Unit.INSTANCE;
    }
}
