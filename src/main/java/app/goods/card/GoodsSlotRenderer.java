/*
 * Repeats renderCardSlot with a captured content lambda, modifier and composable lambda, passing
 * the Composer handed to invoke.
 */
package app.goods.card;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class GoodsSlotRenderer implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final ComposableLambdaImpl scope;

    public GoodsSlotRenderer(Function2 content, Modifier modifier, ComposableLambdaImpl scope, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object index) {
        Composer c = (Composer) composer;
        ((Number) index).intValue();
        // The constant 385 is normalized the same way on every invoke, and none of the captured
        // fields feed into the changed word.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);

        // The scope is stored as a ComposableLambdaImpl but passed as a Function2, in third
        // position after the content and the modifier.
        GoodsCardRenderer.renderCardSlot(content, modifier, (Function2) scope, c, changed);
        return Unit.INSTANCE;
    }
}
