/*
 * Wraps the folder detail layout around one RecyclerView. The static inflate methods end in bind,
 * which calls the public constructor. That constructor resolves the list through requireView
 * before the protected constructor stores it. The view model, adapter and TopParentViewModel live
 * in fields written by setters or by setVariable and read by getters. No listener or binding
 * expression reads them, so setting one has no effect on the views.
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
 * Binding for layout/activity_folder_detail: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityFolderDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    /**
     * requireView throws a NullPointerException naming the id when recyclerView is absent, so the
     * failure shows at bind time rather than later.
     */
    public ActivityFolderDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.recyclerView));
    }

    protected ActivityFolderDetailBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Passing zero tracks no observable fields, so onFieldChange is never asked to react.
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent with a null parent is ignored, and the root comes back unattached.
     */
    @NonNull
    public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_folder_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFolderDetailBinding bind(@NonNull View root) {
        return new ActivityFolderDetailBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /**
     * Any object is accepted and stored as given; getAdapter returns it, or null until it is set.
     */
    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return this.mAdapter;
    }

    public void setTopParentViewModel(@Nullable com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel topParentViewModel) {
        this.mTopParentViewModel = topParentViewModel;
    }

    @Nullable
    public com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel getTopParentViewModel() {
        return this.mTopParentViewModel;
    }

    /** Sets a variable by its binding id, as the callers pass them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 2, 189 and 207 are the only ids handled; they route the variable to the adapter,
            // TopParentViewModel and view model setters in that order.
            case 2:
                setAdapter(variable);
                return true;
            case 189:
                // The cast throws on a value of another type; a null is stored.
                setTopParentViewModel((com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel) variable);
                return true;
            case 207:
                setViewModel(variable);
                return true;
            default:
                // Unknown ids return false and leave all fields untouched.
                return false;
        }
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
        // Always false, since nothing is ever queued and executeBindings does no work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
