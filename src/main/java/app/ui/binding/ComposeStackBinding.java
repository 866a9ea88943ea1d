package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import p8.a_2;

/**
 * The root is itself a ComposeView, and first is the other ComposeView this binding exposes.
 */
public final class ComposeStackBinding implements a_2 {
    public final ComposeView first;
    public final ComposeView rootView;

    public ComposeStackBinding(ComposeView rootView, ComposeView first) {
        this.rootView = rootView;
        this.first = first;
    }

    @Override // p8.a_2
    public final View getRoot() {
        return this.rootView;
    }
}
