/*
 * Reruns ThreeColCardList with a stored modifier and item list whenever it is invoked with a
 * Composer, returning Unit.
 */
package banner;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ThreeColCardList. The Composer comes before the changed mask, which comes last.
 */
public final class ListSectionFourBLambda implements Function2 {
    public ListSectionFourBLambda(int flags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // Stored flags 10 become 10 | 1 = 11 before updateChangedFlags. The cast throws
        // ClassCastException if the first argument is not a Composer.
        ThreeColCardListKt.ThreeColCardList(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public final List items;
    public final Modifier modifier;
    public final int flags;
}
