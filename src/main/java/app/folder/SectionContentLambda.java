/*
 * Recomposition callback that calls FolderGoodsEditScreenKt.FolderGoodsEditScreen with the held
 * FolderGoodsViewModel and modifier, supplying the Composer it receives.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.camera.util.FolderGoodsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SectionContentLambda implements Function2 {
    public final FolderGoodsViewModel content;
    public final Modifier modifier;

    public SectionContentLambda(FolderGoodsViewModel content, Modifier modifier, int changed) {
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Flags are rebuilt from the constant 9 by updateChangedFlags; the changed argument to
        // invoke plays no part.
        FolderGoodsEditScreenKt.FolderGoodsEditScreen(this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
