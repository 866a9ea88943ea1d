package app.goods.card;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls GoodsLabel again with the captured texts and enabled flag. changed is the first argument
 * and enabled comes last, after the composer.
 */
public final class GoodsLabelRenderer implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final Modifier modifier;

    public GoodsLabelRenderer(int flags, Modifier modifier, String primaryText, String secondaryText, boolean enabled) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);

        GoodsCardComponentsKt.GoodsLabel(primaryText, secondaryText, enabled, modifier, c, changed, 0);
        return Unit.INSTANCE;
    }
}
