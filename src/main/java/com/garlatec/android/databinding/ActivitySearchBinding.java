/*
 * Wraps the activity_search layout. inflate inflates it and calls bind, whose constructor path
 * fetches the search view and the app bar by id and stores them, throwing a NullPointerException
 * if either is absent. Four untyped slots hold a view model, an adapter and two tag-list view
 * models, each with its own setter and getter. setVariable accepts none of them, so those setters
 * are the only way to fill the slots, and storing a value updates no view.
 */
package com.garlatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/activity_search: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Non-null after construction, because requireView throws before the field could be assigned
     * null.
     */
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * All four slots start as null and accept any object; each getter returns exactly what its
     * setter last stored.
     */
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected java.lang.Object mTopSearchTagListViewModel;
    @Nullable
    protected java.lang.Object mRecentSearchTagListViewModel;

    public ActivitySearchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // searchView is looked up first, so when both ids are missing the exception names that
        // one.
        this(component, root,
                (androidx.appcompat.widget.SearchView) requireView(root, R.id.searchView),
                (com.google.android.material.appbar.AppBarLayout) requireView(root, R.id.appBar));
    }

    protected ActivitySearchBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.appcompat.widget.SearchView searchView, com.google.android.material.appbar.AppBarLayout appBar) {
        // Registers no observed fields, so onFieldChange never receives a change to act on.
        super(component, root, 0);
        this.searchView = searchView;
        this.appBar = appBar;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; the view is added to it just when
        // attachToParent is true and parent is non-null, otherwise the root comes back detached.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View root) {
        // Built with a null DataBindingComponent, the same as every instance made through inflate.
        return new ActivitySearchBinding(null, root);
    }

    private static View requireView(View root, int id) {
        // The search covers root and all its descendants, and the first view with that id is
        // returned.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        // Only stores the value; no rebind follows, and the same holds for the other three
        // setters.
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return this.mAdapter;
    }

    public void setTopSearchTagListViewModel(@Nullable java.lang.Object topSearchTagListViewModel) {
        this.mTopSearchTagListViewModel = topSearchTagListViewModel;
    }

    @Nullable
    public java.lang.Object getTopSearchTagListViewModel() {
        return this.mTopSearchTagListViewModel;
    }

    public void setRecentSearchTagListViewModel(@Nullable java.lang.Object recentSearchTagListViewModel) {
        this.mRecentSearchTagListViewModel = recentSearchTagListViewModel;
    }

    @Nullable
    public java.lang.Object getRecentSearchTagListViewModel() {
        return this.mRecentSearchTagListViewModel;
    }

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
        // Requests a rebind, but executeBindings is empty, so the views do not change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False on every call, since this layout has no expressions that could be pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
