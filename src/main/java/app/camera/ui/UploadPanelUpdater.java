/*
 * Recomposition callback with the same shape as ActionPanelUpdater. It keeps the input mode,
 * selection handler, config function and two zero-argument callbacks. On invoke it passes them
 * with the composer to StoryComposables.renderStateContent.
 */
package app.camera.ui;

import story.editor.TextInputMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class UploadPanelUpdater implements Function2 {
    public final Function0 arrangement;
    public final TextInputMode inputMode;
    public final Function1 config;
    public final Function2 selectionHandler;
    public final Function0 action;

    /**
     * The changed argument is not stored, so flags given here never reach renderStateContent.
     */
    public UploadPanelUpdater(TextInputMode inputMode, Function2 selectionHandler, Function1 config, Function0 arrangement, Function0 action, int changed) {
        this.inputMode = inputMode;
        this.selectionHandler = selectionHandler;
        this.config = config;
        this.arrangement = arrangement;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The incoming changed value is ignored, so the flags are always RecomposeScopeImplKt.updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryComposables.renderStateContent(this.inputMode, this.selectionHandler, this.config, this.arrangement, this.action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
