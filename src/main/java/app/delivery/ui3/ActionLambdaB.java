package app.delivery.ui3;

import androidx.compose.ui.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes SponsoredGoodsSection with the captured action and modifier.
 */
public final class ActionLambdaB implements Function2 {
    public final Function0 action;
    public final d_2 modifier;
    public final int changedFlags;

    public ActionLambdaB(int i, d_2 modifier, Function0 function0) {
        this.action = function0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // This callee takes the flag value first and the Composer last; bit 1 is forced on in the
        // captured flags.
        SponsoredGoodsSectionKt.SponsoredGoodsSection(ChangedFlags.update(this.changedFlags | 1), modifier, action, composer);
        return Unit.INSTANCE;
    }
}
