/*
 * Captures two ints, a Modifier and a click callback. When invoked with a composer, it calls
 * GoodsDetailComposables.GarneRixLiveText, passing subtitleResId first and the composer just
 * before the converted flags.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes GarneRixLiveText, which takes the composer last.
 */
public final class TitleRowContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Used only as the flags source in invoke; its value is never passed to GarneRixLiveText
     * directly.
     */
    public final int titleResId;
    public final int subtitleResId;

    public TitleRowContent(int titleResId, int subtitleResId, Modifier modifier, Function0 function0) {
        this.modifier = modifier;
        this.onClick = function0;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // titleResId, with bit 0 set, becomes the converted last argument; subtitleResId is
        // passed unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.titleResId | 1);
        // For example, a titleResId of 6 becomes 7 before updateChangedFlags.
        GoodsDetailComposables.GarneRixLiveText(this.subtitleResId, this.modifier, this.onClick, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
