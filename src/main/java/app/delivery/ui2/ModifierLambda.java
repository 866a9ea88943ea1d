/*
 * Replays a giftOptionsHeader call with a captured Modifier when Compose invokes the lambda with a
 * Composer and an Integer.
 */
package app.delivery.ui2;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;

    /**
     * changedBits is accepted but not kept; the flags passed on in invoke are a fixed value.
     */
    public ModifierLambda(Modifier modifier, int changedBits) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        GiftOptionsKt.giftOptionsHeader(modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
