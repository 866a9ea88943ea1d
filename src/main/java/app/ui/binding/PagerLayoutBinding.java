/*
 * Keeps the views of a CoordinatorLayout-rooted screen: an AppBarLayout, a ParentViewPager and two
 * ComposeViews named toolbar and bottomBar. The constructor fills each field once, and getRoot
 * exposes the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garlatec.android.palette.pager.ParentViewPager;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerLayoutBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ComposeView bottomBar;
    public final ParentViewPager pager;
    public final ComposeView toolbar;
    public final CoordinatorLayout rootView;

    /**
     * Every view is stored exactly as passed, with no lookup or null check.
     */
    public PagerLayoutBinding(CoordinatorLayout rootView, AppBarLayout appBar, ComposeView bottomBar, ParentViewPager pager, ComposeView toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
