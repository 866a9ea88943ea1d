/*
 * Holds the views of one inflated layout as public final fields, supplied through the constructor,
 * and reports root as the ViewBinding root. Two CoordinatorLayout references are kept, root and
 * coordinator, and getRoot returns root only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class AppBarLayoutBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final FrameLayout frame;
    public final ComposeView header;
    public final CoordinatorLayout coordinator;
    public final ComposeView footer;
    public final ComposeView banner;

    /**
     * No view is looked up or checked here, so callers must pass matching views in exactly this
     * order.
     */
    public AppBarLayoutBinding(CoordinatorLayout root, AppBarLayout appBar, FrameLayout frame, ComposeView header, CoordinatorLayout coordinator, ComposeView footer, ComposeView banner) {
        this.root = root;
        this.appBar = appBar;
        this.frame = frame;
        this.header = header;
        this.coordinator = coordinator;
        this.footer = footer;
        this.banner = banner;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
