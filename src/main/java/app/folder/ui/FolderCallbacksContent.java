/*
 * Captures a folder, three callbacks and a modifier so that FolderItem can be invoked through a
 * two-argument function receiving the Composer and an Integer.
 */
package app.folder.ui;

import com.meltatec.feature.ably.domain.dto.folder.Folder;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FolderCallbacksContent implements Function2 {
    public final Folder folder;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier modifier;

    public FolderCallbacksContent(Folder folder, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int i) {
        this.folder = folder;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed 1 is passed through updateChangedFlags, so the result doesn't depend on anything
        // captured at construction.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FolderItemKt.FolderItem(this.folder, this.firstAction, this.secondAction, this.thirdAction, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
