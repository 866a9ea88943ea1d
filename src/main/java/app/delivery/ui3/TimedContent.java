/*
 * Replays RollingTextKt.RollingPriceDigit when the Compose runtime invokes it with a Composer. An
 * int, a boolean, a long, a TextStyle and the changed flags are captured once and forwarded
 * unchanged on every replay.
 */
package app.delivery.ui3;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimedContent implements Function2 {
    public final long getAutoScrollText;
    public final boolean isVisible;
    public final int mainColor;
    public final TextStyle textStyle;
    public final int changedFlags;

    public TimedContent(int mainColor, boolean isVisible, long getAutoScrollText, TextStyle textStyle, int changedFlags) {
        this.mainColor = mainColor;
        this.isVisible = isVisible;
        this.getAutoScrollText = getAutoScrollText;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The runtime's changed argument is ignored. The stored flags with the force bit (bit 0)
        // set go through updateChangedFlags as the final argument.
        RollingTextKt.RollingPriceDigit(this.mainColor, this.isVisible, this.getAutoScrollText, this.textStyle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
