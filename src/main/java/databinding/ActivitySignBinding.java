/*
 * Inflates activity_sign and exposes its app bar and toolbar, both found by id during
 * construction. A missing view stops binding with a NullPointerException. The one variable is kept
 * for callers alone: its setter stores it, its getter returns it, and no view or observer depends
 * on it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/activity_sign: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivitySignBinding extends ViewDataBinding {
    /**
     * Typed as AppBarLayout, so a different view type at R.id.appBar throws ClassCastException in
     * the public constructor.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @Nullable
    protected java.lang.Object mSignViewModel;

    public ActivitySignBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Both lookups run before any field is assigned, in argument order, so the first missing
        // id is the one reported.
        this(component, root,
                (com.google.android.material.appbar.AppBarLayout) requireView(root, R.id.appBar),
                (androidx.appcompat.widget.Toolbar) requireView(root, R.id.toolBar));
    }

    protected ActivitySignBinding(@Nullable DataBindingComponent component, @NonNull View root, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.Toolbar toolBar) {
        // Zero observable slots, consistent with onFieldChange returning false.
        super(component, root, 0);
        this.appBar = appBar;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only when attachToParent is true and parent is not null.
        View root = inflater.inflate(R.layout.activity_sign, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignBinding bind(@NonNull View root) {
        return new ActivitySignBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Stores only; no rebind is requested, since no view depends on this value.
     */
    public void setSignViewModel(@Nullable java.lang.Object signViewModel) {
        this.mSignViewModel = signViewModel;
    }

    @Nullable
    public java.lang.Object getSignViewModel() {
        return this.mSignViewModel;
    }

    /**
     * False for every id, so the generic path never stores mSignViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so this never reports pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
