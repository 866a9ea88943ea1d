/*
 * On each global layout pass of the view's tree, asks KeyboardVisibilityKt whether the keyboard is
 * open for the view. It writes the Boolean into a Compose MutableState, so composables reading
 * that state recompose when it changes.
 */
package app.insets;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class LayoutVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState visibilityState;
    public final View view;

    public LayoutVisibilityListener(MutableState visibilityState, View view) {
        this.visibilityState = visibilityState;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Boolean keyboardOpen = KeyboardVisibilityKt.isKeyboardOpen(this.view);
        this.visibilityState.setValue(keyboardOpen);
    }
}
