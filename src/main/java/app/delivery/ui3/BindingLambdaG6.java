/*
 * Function2 that re-runs SimilarGoodsSection for a captured SimilarGoods entry with its action and
 * modifier. Each call casts its first argument to Composer and passes a fixed flags value that
 * does not depend on the instance.
 */
package app.delivery.ui3;

import app.goods.GoodsState;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class BindingLambdaG6 implements Function2 {
    public final GoodsState.SimilarGoods binding;
    public final Function0 action;
    public final Modifier modifier;

    public BindingLambdaG6(GoodsState.SimilarGoods similarGoods, Function0 function0, Modifier modifier, int i) {
        this.binding = similarGoods;
        this.action = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // 9 is 8 | 1, so the lowest bit is set here, as in the wrappers that OR 1 into their
        // stored flags.
        SimilarGoodsSectionKt.SimilarGoodsSection(binding, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
