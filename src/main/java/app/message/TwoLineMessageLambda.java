package app.message;

import androidx.compose.ui.d_2;

import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TwoLineMessageLambda
    implements Function2 {

    public TwoLineMessageLambda(TwoLineMessage message, d_2 modifier, int changedFlags) {
        this.message = message;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public Object invoke(Object composer, Object changedFlags) {
        final Composer changer = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // Sets the low bit on the captured flags, so 4 becomes 5.
        final int n = ChangedFlags.update(this.changedFlags | 1);
        final TwoLineMessage message = this.message;
        final d_2 modifier = this.modifier;
        TwoLineMessageKt.TwoLineMessageItem(message, modifier, changer, n);
        return Unit.INSTANCE;
    }

    public final TwoLineMessage message;
    public final d_2 modifier;
    public final int changedFlags;
}
