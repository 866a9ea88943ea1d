/*
 * Recomposition block for one media cell of the picker. It replays mediaCell with the stored
 * media, its selection state and its click callback.
 */
package app.camera.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import story.PickableMedia;

public final class ToggleLambda implements Function2 {
    public final PickableMedia media;
    /**
     * Fixed when the lambda is built, so a new selection state needs a new instance.
     */
    public final boolean selected;
    public final Function0 onClick;

    public ToggleLambda(PickableMedia media, boolean selected, Function0 onClick, int changed) {
        this.media = media;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Flags are built from the constant 9 on each run, independent of flagsArg.
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);
        MediaPickerKt.mediaCell(media, this.selected, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
