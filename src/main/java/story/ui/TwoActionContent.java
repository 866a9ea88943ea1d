package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays DeleteDialog with two callbacks. Both are Function0, so passing them in swapped order
 * compiles but swaps their roles.
 */
public final class TwoActionContent implements Function2 {

    public final Function0 onA;

    public final Function0 onB;

    public final androidx.compose.ui.d_2 modifier;

    public TwoActionContent(Function0 onA, Function0 onB, androidx.compose.ui.d_2 modifier, int flags) {
        this.onA = onA;
        this.onB = onB;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        j_2 composer = (j_2) p0;
        ((Integer) p1).intValue();
        int i = m2_2.a(1);
        DeleteComposables.DeleteDialog(onA, onB, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
