/*
 * Replays NudgeLabelsKt.NudgeLabelList when Compose asks for it. The four Function0 callbacks, the
 * Modifier and the changed flags are fixed at construction, and invoke supplies only the Composer,
 * so each replay draws the same inputs.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionBarSecondContent implements Function2 {
    public final Function0 onFirstClick;
    public final Function0 onFourthClick;
    public final Function0 onThirdClick;
    public final Modifier onWishListClick;
    public final int changedFlags;
    public final Function0 onStartClick;

    /**
     * The argument order here is the order invoke forwards them. Field declaration order is
     * different and carries no meaning.
     */
    public ActionBarSecondContent(Function0 onFirstClick, Function0 onStartClick, Function0 onThirdClick, Function0 onFourthClick, Modifier onWishListClick, int changedFlags) {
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
        // Whatever changed value the runtime passes is ignored. The call always uses the captured
        // flags ORed with 1, which sets the force bit, before updateChangedFlags.
        NudgeLabelsKt.NudgeLabelList(this.onFirstClick, this.onStartClick, this.onThirdClick, this.onFourthClick, this.onWishListClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
