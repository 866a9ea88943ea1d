/*
 * Compose callback that calls ManageGoodsTooltip with the captured tooltip state, count, five
 * callbacks and modifier.
 */
package story.ui;

import app.compose.lambda.StoryTooltipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class GroupContent implements Function2 {

    public final StoryTooltipState state;

    /**
     * count is passed to ManageGoodsTooltip unchanged, right after the state.
     */
    public final int count;

    public final Function0 onA;

    public final Function0 onB;

    public final Function0 onC;

    public final Function0 onD;

    public final Function0 onE;

    public final Modifier modifier;

    /**
     * onA through onE keep their constructor order when they are passed on, so reordering them
     * here changes which handler ManageGoodsTooltip gets.
     */
    public GroupContent(StoryTooltipState state, int count, Function0 onA, Function0 onB, Function0 onC, Function0 onD, Function0 onE, Modifier modifier, int flags) {
        this.state = state;
        this.count = count;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer, or the casts throw. The changed flags below
        // come from the constant 1.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsButtonTooltipsKt.ManageGoodsTooltip(state, count, onA, onB, onC, onD, onE, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
