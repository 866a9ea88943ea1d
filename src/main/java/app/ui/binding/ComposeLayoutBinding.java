/*
 * A ViewBinding for a ConstraintLayout root with two ComposeViews and a plain View used as a
 * divider. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeLayoutBinding implements ViewBinding {
    public final ComposeView composeBottom;
    public final ComposeView composeTop;
    public final View divider;
    public final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field declaration order, but each value is assigned by
     * name, so only the call site's argument order matters.
     */
    public ComposeLayoutBinding(ConstraintLayout rootView, ComposeView composeBottom, ComposeView composeTop, View divider) {
        this.rootView = rootView;
        this.composeBottom = composeBottom;
        this.composeTop = composeTop;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
