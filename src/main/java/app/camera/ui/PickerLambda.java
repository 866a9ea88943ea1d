/*
 * Recomposition block for the media picker screen. It keeps the view model, the close, camera and
 * selection callbacks, the modifier and the theme. Each time Compose reruns it, it passes them
 * back to mediaPickerScreen with a composer.
 */
package app.camera.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import picker.PickerTheme;
import story.editor.StoryMediaViewModel;

public final class PickerLambda implements Function2 {
    public final StoryMediaViewModel viewModel;
    public final Function0 onClose;
    public final Function0 onCameraClick;
    public final Function1 onMediaSelected;
    public final Modifier modifier;
    public final PickerTheme theme;

    public PickerLambda(StoryMediaViewModel viewModel, Function0 onClose, Function0 onCameraClick,
            Function1 onMediaSelected, Modifier modifier, PickerTheme theme, int changed) {
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.onCameraClick = onCameraClick;
        this.onMediaSelected = onMediaSelected;
        this.modifier = modifier;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Flags are built from the constant 1 on each run, whatever flagsArg holds.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order follows mediaPickerScreen's signature, with composer and flags last.
        MediaPickerKt.mediaPickerScreen(viewModel, this.onClose, onCameraClick, onMediaSelected, modifier, theme,
                composer, flags);
        return Unit.INSTANCE;
    }
}
