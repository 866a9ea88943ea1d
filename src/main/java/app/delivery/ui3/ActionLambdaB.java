/*
 * Function2 that, when invoked with a Composer, re-runs SponsoredGoodsSection with the captured
 * modifier and action. The stored changedFlags, with 1 ORed in, go through updateChangedFlags to
 * form the flags argument, so an instance passes the same value on every call.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionLambdaB implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The parameter order here is flags, modifier, action, but invoke passes modifier first and
     * action second.
     */
    public ActionLambdaB(int i, Modifier modifier, Function0 function0) {
        this.action = function0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        SponsoredGoodsSectionKt.SponsoredGoodsSection(modifier, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
