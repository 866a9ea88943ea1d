/*
 * Compose restart lambda for FilterMoreButton. invoke redraws the button with the captured
 * modifier and the no-argument block, then returns Unit. The constructor takes flags first and the
 * block last, but the render call receives the modifier before the block.
 */
package app.ui.component;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {
    public final Function0 block;
    public final Modifier modifier;

    public ContentInvoker(int flags, Modifier modifier, Function0 block) {
        this.block = block;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming changed value is read but not forwarded; fixed flags from
        // RecomposeScopeImplKt.updateChangedFlags are passed instead.
        FilterMoreButton.render(this.modifier, this.block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
