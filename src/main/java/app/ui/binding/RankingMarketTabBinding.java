package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/market_ranking_tab: the market ranking tab's app bar with its market type tab
 * row over the container its market pages go in (R.id.layout_fragments), with the root that getRoot
 * returns. inflate looks each view up by id and throws, naming the id, when one is missing.
 */
public final class RankingMarketTabBinding implements ViewBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView marketTypeTab;

    public RankingMarketTabBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appbar, @NonNull androidx.compose.ui.platform.ComposeView marketTypeTab) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.marketTypeTab = marketTypeTab;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RankingMarketTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_ranking_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingMarketTabBinding bind(@NonNull View root) {
        return new RankingMarketTabBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) root,
                (com.google.android.material.appbar.AppBarLayout) requireView(root, R.id.appbar),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.marketTypeTab));
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
