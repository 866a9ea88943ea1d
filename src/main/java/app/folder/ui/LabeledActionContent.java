/*
 * Captures a label, a callback and a modifier, and on invoke calls FolderCoverImageEditor with
 * them, the Composer, and flags derived from a fixed constant.
 */
package app.folder.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LabeledActionContent implements Function2 {
    public final String label;
    public final Function0 action;
    public final Modifier modifier;

    /**
     * The constructor order (int, modifier, label, action) differs from the field order, so
     * callers must pass the label before the action.
     */
    public LabeledActionContent(int i, Modifier modifier, String label, Function0 action) {
        this.label = label;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(385);
        // FolderCoverImageEditor takes the composer and then the flags last, like the other
        // calls here.
        FolderCoverImageEditorKt.FolderCoverImageEditor(a, this.modifier, this.label, this.action, composer);
        return Unit.INSTANCE;
    }
}
