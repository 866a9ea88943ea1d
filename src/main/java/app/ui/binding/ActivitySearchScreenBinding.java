/*
 * Wraps the inflated search screen layout in typed fields, so callers reach its views without
 * looking them up again. inflate inflates the layout unattached, adds it to the parent only when
 * asked, then hands it to bind. bind casts the root and resolves each child through requireView.
 * The fields are set once in the constructor and are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/activity_search_screen: the search screen's top bar, result container,
 * suggestion list and floating button, with the root that getRoot returns.
 * inflate looks each view up by id and throws, naming the id, when one is missing.
 */
public final class ActivitySearchScreenBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView toolbar;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView suggester;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView floatingButtonLayout;

    public ActivitySearchScreenBinding(@NonNull android.widget.LinearLayout rootLayout, @NonNull androidx.compose.ui.platform.ComposeView toolbar, @NonNull android.widget.FrameLayout container, @NonNull androidx.compose.ui.platform.ComposeView suggester, @NonNull androidx.compose.ui.platform.ComposeView floatingButtonLayout) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.container = container;
        this.suggester = suggester;
        this.floatingButtonLayout = floatingButtonLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent and never attaches, so the root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets the parent's layout
        // params but is not added. The addView below then adds it only when attachToParent is true
        // and a parent exists.
        View root = inflater.inflate(R.layout.activity_search_screen, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchScreenBinding bind(@NonNull View root) {
        // The root must be a LinearLayout and each child must match the type it is cast to, or a
        // ClassCastException is thrown here.
        return new ActivitySearchScreenBinding((android.widget.LinearLayout) root,
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.toolbar),
                (android.widget.FrameLayout) requireView(root, R.id.container),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.suggester),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.floating_button_layout));
    }

    private static View requireView(View root, int id) {
        // findViewById searches the root and all of its descendants.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
