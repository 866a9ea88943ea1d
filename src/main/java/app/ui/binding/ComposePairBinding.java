/*
 * A binding whose root is itself a ComposeView, with a second ComposeView kept as top. getRoot
 * returns the root view, not top.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposePairBinding implements ViewBinding {
    public final ComposeView rootView;
    public final ComposeView top;

    public ComposePairBinding(ComposeView rootView, ComposeView top) {
        this.rootView = rootView;
        this.top = top;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
