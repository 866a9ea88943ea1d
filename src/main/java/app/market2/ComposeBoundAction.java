package app.market2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Composable callback for FavoriteMarketEmptyLayout. It carries only a modifier.
 */
public final class ComposeBoundAction implements Function2 {
    public final d_2 modifier;

    public ComposeBoundAction(d_2 modifier, int i) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument is only type-checked. The flags always come from the constant 1.
        j_2 composer = (j_2) p1;
        ((Integer) p2).getClass();
        int flags = m2_2.a(1);
        FavoriteMarketEmptyLayoutKt.FavoriteMarketEmptyLayout(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
