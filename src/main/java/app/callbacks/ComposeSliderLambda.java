/*
 * Compose content callback that draws the whole PhotoMosaicScreen for a captured
 * BlurEditorViewModel and modifier.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.photopicker.BlurEditorViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeSliderLambda implements Function2 {

    /**
     * The same view model instance is handed to every invocation.
     */
    public final BlurEditorViewModel viewModel;

    public final Modifier modifier;

    public ComposeSliderLambda(BlurEditorViewModel viewModel, Modifier modifier, int changed) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from updateChangedFlags(49) on each call; changedArg is only cast to Number,
        // so any other type throws ClassCastException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        PhotoMosaicScreenKt.PhotoMosaicScreen(this.viewModel, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
