/*
 * Function0 bound to one BlurEditorViewModel, used through its ScreenViewModel type, that fires
 * one event per invocation and returns Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.ResultEvent;
import app.photopicker.BlurEditorViewModel;
import screen.ScreenViewModel;

/**
 * Sends a ResultEvent with a null argument through the view model's emit.
 */
public final class ResetStateAction implements Function0 {

    public final BlurEditorViewModel viewModel;

    public ResetStateAction(BlurEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScreenViewModel screenViewModel = this.viewModel;
        // Throws NullPointerException before any event is built if viewModel is null.
        screenViewModel.getClass();
        screenViewModel.emit(new ResultEvent(null));
        return Unit.INSTANCE;
    }
}
