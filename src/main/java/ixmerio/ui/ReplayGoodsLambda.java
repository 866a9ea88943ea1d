/*
 * Holds a replay goods item, selected and playing flags, click and long-click callbacks, a
 * modifier and changed flags, and draws ReplayGoodsItem with them when invoked with a Composer.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReplayGoodsLambda implements Function2 {
    public final IxmeRioReplayGoods replayGoods;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * Changed flags for ReplayGoodsItem. invoke ORs them with 1, so 0 becomes 1 and 1 stays 1.
     */
    public final int flags;

    public ReplayGoodsLambda(IxmeRioReplayGoods replayGoods, boolean isSelected, boolean isPlaying, Function0 onClick, Function0 onLongClick, Modifier modifier, int flags) {
        this.replayGoods = replayGoods;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer is inserted between the modifier and the flags. The integer given to invoke
        // has been cast but does not reach this call.
        ReplayGoodsCard.ReplayGoodsItem(replayGoods, isSelected, isPlaying, onClick, onLongClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
