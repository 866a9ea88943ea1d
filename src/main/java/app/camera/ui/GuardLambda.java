/*
 * Two-step exit action for the sticker editor. A call made while a text input mode is active
 * resets the mode to NoneMode. Only a call made while no mode is active runs the exit callback.
 */
package app.camera.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import story.editor.StickerEditorViewModel;
import story.editor.TextInputMode;

public final class GuardLambda implements Function0 {
    public final Function0 onExit;
    public final StickerEditorViewModel viewModel;
    public final State stateHolder;

    public GuardLambda(Function0 onExit, StickerEditorViewModel viewModel, MutableState stateHolder) {
        this.onExit = onExit;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    // Leaves the current input mode first; exits only when none is active.
    @Override
    public final Object invoke() {
        // A null state value passes the cast but fails instanceof, so it takes the reset branch.
        if ((TextInputMode) stateHolder.getValue() instanceof TextInputMode.NoneMode) {
            onExit.invoke();
        } else {
            viewModel.editState.setValue(TextInputMode.NoneMode.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
