/*
 * A ComposeView root plus one more ComposeView named first. The root comes first in the
 * constructor, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeStackBinding implements ViewBinding {
    public final ComposeView first;
    public final ComposeView rootView;

    public ComposeStackBinding(ComposeView rootView, ComposeView first) {
        this.rootView = rootView;
        this.first = first;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
