package app.ui.component;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Restart lambda that redraws FilterMoreButton with the captured modifier and click block each
 * time the composer re-invokes it.
 */
public final class ContentInvoker implements Function2 {
    public final Function0 block;
    public final d_2 modifier;

    public ContentInvoker(int flags, d_2 modifier, Function0 block) {
        this.block = block;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming changed value is read but not forwarded; fixed flags from
        // ChangedFlags.update are passed instead.
        FilterMoreButton.render(ChangedFlags.update(49), this.modifier, this.block, (Composer) composer);
        return Unit.INSTANCE;
    }
}
