package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import p8.a_2;

/**
 * Here the root itself is a ComposeView, and top is a second ComposeView held alongside it.
 */
public final class ComposePairBinding implements a_2 {
    public final ComposeView rootView;
    public final ComposeView top;

    public ComposePairBinding(ComposeView rootView, ComposeView top) {
        this.rootView = rootView;
        this.top = top;
    }

    @Override // p8.a_2
    public final View getRoot() {
        return this.rootView;
    }
}
