/*
 * Captures a goods item state, a content function, a modifier and an int, and each invoke renders
 * them with FolderGoodsComponents.GoodsCard and the given composer.
 */
package app.folder.ui2;

import androidx.compose.ui.Modifier;

import app.main.GoodsCardItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SortTabLambda implements Function2 {
    public final GoodsCardItemState.GoodsItemState sortOption;
    public final Function2 content;
    public final Modifier modifier;
    public final int changed;


    public SortTabLambda(GoodsCardItemState.GoodsItemState goodsItemState, Function2 function2, Modifier modifier, int changed) {
        this.sortOption = goodsItemState;
        this.content = function2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // The flags come from the stored changed with its lowest bit forced on, so 0 becomes 1.
        // The invoke argument is unboxed but otherwise ignored.
        FolderGoodsComponents.GoodsCard(sortOption, content, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
