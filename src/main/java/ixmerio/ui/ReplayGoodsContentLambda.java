/*
 * Captures a replay goods item, two flags, two callbacks, a modifier and an int, so that invoking
 * it with a Composer draws ReplayGoodsItem for that item.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReplayGoodsContentLambda implements Function2 {
    public final IxmeRioReplayGoods replayGoods;
    public final boolean isActive;
    public final boolean isResumable;
    public final Function0 onDismiss;
    public final Function0 playerController;
    public final Modifier modifier;
    public final int position;

    public ReplayGoodsContentLambda(IxmeRioReplayGoods ixmeRioReplayGoods, boolean z, boolean z2, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.replayGoods = ixmeRioReplayGoods;
        this.isActive = z;
        this.isResumable = z2;
        this.onDismiss = function0;
        this.playerController = function02;
        this.modifier = modifier;
        // This int is used only as changed flags: invoke passes updateChangedFlags(position | 1),
        // so 2 becomes 3.
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments keep constructor order, with the Composer inserted before the flags. The
        // integer given to invoke is cast and otherwise ignored.
        ReplayGoodsCard.ReplayGoodsItem(this.replayGoods, this.isActive, this.isResumable, this.onDismiss, this.playerController, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.position | 1));
        return Unit.INSTANCE;
    }
}
