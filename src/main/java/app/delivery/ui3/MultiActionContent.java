/*
 * Replays a BottomNavigationLayout call with values fixed at construction: six no-argument
 * callbacks, one one-argument change callback and a modifier. invoke passes the six callbacks in
 * first-to-sixth order, then the change callback, the modifier, the Composer and the adjusted
 * flags, to GoodsDetailBottomNavigationKt.BottomNavigationLayout, and returns Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class MultiActionContent implements Function2 {
    public final Function0 $onFirst;
    public final Function0 $onSecond;
    public final Function0 $onThird;
    public final Function0 $onFourth;
    public final Function0 $onFifth;
    public final Function0 $onSixth;
    public final Function1 $onChange;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The six Function0 parameters share one type, so the compiler cannot catch a swap. Their
     * order here must match the positional order used in invoke.
     */
    public MultiActionContent(Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, Function0 onSixth, Function1 onChange, Modifier modifier, int changed) {
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
        this.$onFourth = onFourth;
        this.$onFifth = onFifth;
        this.$onSixth = onSixth;
        this.$onChange = onChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Sets bit 0 of the stored flags before updateChangedFlags.
        GoodsDetailBottomNavigationKt.BottomNavigationLayout(this.$onFirst, this.$onSecond, this.$onThird, this.$onFourth, this.$onFifth, this.$onSixth, this.$onChange, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
