/*
 * Captures a list, a content function and a modifier, and each invoke renders them with
 * FolderGoodsComponents.FolderGoodsSection.
 */
package app.folder.ui2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final Function2 content;
    public final Modifier modifier;

    /**
     * The leading int is dropped, and the folders list is stored as items. invoke then passes the
     * stored values in modifier, items, content order.
     */
    public ListContentLambda(int variable, Modifier modifier, List folders, Function2 content) {
        this.items = folders;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) (Integer) changed).intValue();
        // Here the composer comes before the RecomposeScopeImplKt.updateChangedFlags result, as in the other
        // wrappers in this package.
        FolderGoodsComponents.FolderGoodsSection(modifier, items, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
