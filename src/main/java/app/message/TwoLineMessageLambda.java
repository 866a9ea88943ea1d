/*
 * A restartable callback that renders one TwoLineMessage with its modifier through
 * TwoLineMessageItem. Compose can re-run it using the flags captured at construction.
 */
package app.message;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TwoLineMessageLambda
    implements Function2 {

    public TwoLineMessageLambda(TwoLineMessage message, Modifier modifier, int changedFlags) {
        this.message = message;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public Object invoke(Object composer, Object changedFlags) {
        final Composer changer = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // The stored flags are ORed with 1, which sets the forced-recomposition bit. The
        // changedFlags argument is only cast to Integer and is otherwise ignored.
        final int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final TwoLineMessage message = this.message;
        final Modifier modifier = this.modifier;
        TwoLineMessageKt.TwoLineMessageItem(message, modifier, changer, n);
        return Unit.INSTANCE;
    }

    public final TwoLineMessage message;
    public final Modifier modifier;
    public final int changedFlags;
}
