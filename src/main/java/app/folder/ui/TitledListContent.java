/*
 * Defers a FolderCoverImage call with a captured title, item list and modifier, and provides the
 * Composer when invoked.
 */
package app.folder.ui;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TitledListContent implements Function2 {
    public final String title;
    public final List items;
    public final Modifier modifier;

    public TitledListContent(String title, List items, Modifier modifier, int i) {
        this.title = title;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the fixed constant 385 rather than from the caller, and the Integer
        // argument is unboxed but otherwise ignored.
        int a = RecomposeScopeImplKt.updateChangedFlags(385);
        FolderItemKt.FolderCoverImage(this.title, this.items, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
