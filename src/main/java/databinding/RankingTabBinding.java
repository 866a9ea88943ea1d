/*
 * Wraps the ranking tab layout with plain view binding: there are no variables, observers or
 * rebinds, only five final references filled once. inflate turns the layout resource into a root
 * and hands it to bind. bind casts the root to ConstraintLayout, then looks up the button, pager,
 * tabs and toolbar by id before calling the constructor.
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
 * Binding for layout/fragment_ranking_tab: holds the views the code reads, with the root that getRoot returns.
 * inflate looks each view up by id and throws, naming the id, when one is missing.
 */
public final class RankingTabBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnTop;
    @NonNull
    public final com.garlatec.android.palette.pager.ParentViewPager pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView toolBar;

    /**
     * Stores the references as given without checking them; the lookups and casts happen in bind.
     */
    public RankingTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView btnTop, @NonNull com.garlatec.android.palette.pager.ParentViewPager pager, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.compose.ui.platform.ComposeView toolBar) {
        this.rootView = rootView;
        this.btnTop = btnTop;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RankingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only for layout params; the view is added by hand, and only
        // when a parent is given.
        View root = inflater.inflate(R.layout.fragment_ranking_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingTabBinding bind(@NonNull View root) {
        // The root cast comes first, so a root that is not a ConstraintLayout throws
        // ClassCastException before any lookup. The lookups then run in argument order, so the
        // first missing id, starting with btnTop, is the one reported.
        return new RankingTabBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
                (androidx.appcompat.widget.AppCompatImageView) requireView(root, R.id.btnTop),
                (com.garlatec.android.palette.pager.ParentViewPager) requireView(root, R.id.pager),
                (com.google.android.material.tabs.TabLayout) requireView(root, R.id.tabLayout),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.toolBar));
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the id's package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
