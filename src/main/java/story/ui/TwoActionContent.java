/*
 * Compose callback that calls DeleteDialog with the captured two actions and modifier and the
 * Composer it is given.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TwoActionContent implements Function2 {

    public final Function0 onA;

    public final Function0 onB;

    public final Modifier modifier;

    /**
     * onA goes to DeleteDialog first and onB second, as they were given here.
     */
    public TwoActionContent(Function0 onA, Function0 onB, Modifier modifier, int flags) {
        this.onA = onA;
        this.onB = onB;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. The flags come from the constant 1 each time.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        DeleteComposables.DeleteDialog(onA, onB, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
