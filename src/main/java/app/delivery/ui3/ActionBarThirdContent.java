/*
 * Holds one set of NudgeLabelList arguments for the Compose runtime to call back into. A single
 * invoke with a Composer restarts that composable with the four callbacks, Modifier and flags
 * captured at construction; no other state is kept.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionBarThirdContent implements Function2 {
    public final Function0 onFirstClick;
    public final Function0 onFourthClick;
    public final Function0 onThirdClick;
    public final Modifier onWishListClick;
    public final int changedFlags;
    public final Function0 onStartClick;

    /**
     * onStartClick is taken second, matching its position in the NudgeLabelList call, even though
     * it is declared last among the fields.
     */
    public ActionBarThirdContent(Function0 onFirstClick, Function0 onStartClick, Function0 onThirdClick, Function0 onFourthClick, Modifier onWishListClick, int changedFlags) {
        this.onFirstClick = onFirstClick;
        this.onStartClick = onStartClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onWishListClick = onWishListClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The runtime's own changed argument is discarded. changedFlags | 1 marks the call as
        // forced, and updateChangedFlags turns it into the word NudgeLabelList receives.
        NudgeLabelsKt.NudgeLabelList(this.onFirstClick, this.onStartClick, this.onThirdClick, this.onFourthClick, this.onWishListClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
