/*
 * Holds the main screen's toolbar and its Compose list, both resolved once from the inflated
 * fragment layout. inflate inflates without attaching, adds the root to the parent only when asked
 * and when a parent is given, then passes it to bind.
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
 * Binding for layout/fragment_main_screen: holds the views the code reads, with the root that getRoot returns.
 * inflate looks each view up by id and throws, naming the id, when one is missing.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView componentList;

    public MainScreenBinding(@NonNull android.view.View rootView, @NonNull androidx.appcompat.widget.Toolbar toolBar, @NonNull androidx.compose.ui.platform.ComposeView componentList) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.componentList = componentList;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the root gets the parent's layout
        // params without being added twice when addView runs below.
        View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View root) {
        // The root is kept as a plain View, so the layout's top element can be of any type; only
        // the two children are cast.
        return new MainScreenBinding(root,
                (androidx.appcompat.widget.Toolbar) requireView(root, R.id.toolBar),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.componentList));
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
