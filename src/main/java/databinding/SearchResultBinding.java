/*
 * Wraps the search result screen with plain view binding, keeping the CoordinatorLayout root and
 * five child views: the app bar, its collapsing toolbar layout and three ComposeView hosts.
 * inflate builds the hierarchy from the layout resource. bind then casts the root and finds each
 * child by id before the constructor stores them, and nothing is rebound or observed afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/fragment_search_result: holds the views the code reads, with the root that getRoot returns.
 * inflate looks each view up by id and throws, naming the id, when one is missing.
 */
public final class SearchResultBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView componentList;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView floatingFilterToggle;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView relatedTags;

    public SearchResultBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appbar, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout, @NonNull androidx.compose.ui.platform.ComposeView componentList, @NonNull androidx.compose.ui.platform.ComposeView floatingFilterToggle, @NonNull androidx.compose.ui.platform.ComposeView relatedTags) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.componentList = componentList;
        this.floatingFilterToggle = floatingFilterToggle;
        this.relatedTags = relatedTags;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params to the inflated root; attaching is a separate step that
        // is skipped when the parent is null.
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View root) {
        // Ids written with underscores, such as collapsing_toolbar_layout, map to the camel-case
        // fields. The root is cast first, so a non-CoordinatorLayout root throws
        // ClassCastException before any lookup; after that, the first missing child in argument
        // order is the one reported.
        return new SearchResultBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) root,
                (com.google.android.material.appbar.AppBarLayout) requireView(root, R.id.appbar),
                (com.google.android.material.appbar.CollapsingToolbarLayout) requireView(root, R.id.collapsing_toolbar_layout),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.component_list),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.floating_filter_toggle),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.related_tags));
    }

    /**
     * findViewById searches the root and all its descendants, so the children need not be direct
     * ones.
     */
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
