/*
 * Inflates the review image list layout and drives its one required RecyclerView from three
 * variables. setAdapter installs a three-column grid, the adapter and a shared scroll listener,
 * and setSinglePhoto toggles the grid's visibility. The listener reads mViewModel each time it
 * fires, so the view model may be set before or after the adapter. The other slots are stored and
 * returned as set and do not affect the views.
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
 * Binding for layout/activity_review_image_list: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The adapter variable becomes the photo grid's adapter (3 columns), a single-photo
 * screen hides the grid, and scrolling near the grid's end asks the view model for the next page.
 */
public class ActivityReviewImageListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected java.lang.Object mIndex;
    @Nullable
    protected java.lang.Object mOnClickClose;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Boolean mSinglePhoto;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    /**
     * One listener instance per binding, kept in a field so setAdapter can remove this same object
     * before adding it again.
     */
    private final androidx.recyclerview.widget.RecyclerView.OnScrollListener mNextPageScrollListener =
            new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                    // Fires only on a downward scroll once the list cannot scroll further down,
                    // and each such event at the bottom calls requestNext again. Example: dy = 12
                    // at the bottom calls it; dy = -12, or dy = 12 with content still below, does
                    // not. Any view model other than a ReviewImageListViewModel, null included, is
                    // skipped.
                    if (dy > 0 && !view.canScrollVertically(1)
                            && mViewModel instanceof com.garlatec.android.viewmodel.ReviewImageListViewModel) {
                        ((com.garlatec.android.viewmodel.ReviewImageListViewModel) mViewModel).requestNext();
                    }
                }
            };

    public ActivityReviewImageListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.recyclerView));
    }

    protected ActivityReviewImageListBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityReviewImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_review_image_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewImageListBinding bind(@NonNull View root) {
        return new ActivityReviewImageListBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Index and the close handler have no setVariable id, so they change only through their
     * setters.
     */
    public void setIndex(@Nullable java.lang.Object index) {
        this.mIndex = index;
    }

    @Nullable
    public java.lang.Object getIndex() {
        return this.mIndex;
    }

    public void setOnClickClose(@Nullable java.lang.Object onClickClose) {
        this.mOnClickClose = onClickClose;
    }

    @Nullable
    public java.lang.Object getOnClickClose() {
        return this.mOnClickClose;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setSinglePhoto(@Nullable java.lang.Boolean singlePhoto) {
        this.mSinglePhoto = singlePhoto;
        // Only Boolean.TRUE hides the grid; false and null both show it, so clearing the value
        // makes the grid visible again.
        recyclerView.setVisibility(Boolean.TRUE.equals(singlePhoto) ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public java.lang.Boolean getSinglePhoto() {
        return this.mSinglePhoto;
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        // A value that is not a RecyclerView.Adapter, null included, is only stored; the adapter,
        // layout manager and listener already installed stay in place.
        if (adapter instanceof androidx.recyclerview.widget.RecyclerView.Adapter) {
            // A new grid manager with a span count of 3 is built on every call and replaces the
            // earlier one.
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(recyclerView.getContext(), 3));
            recyclerView.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter);
            // Removing before adding keeps the listener registered once however often setAdapter
            // runs, so one scroll event calls requestNext at most once.
            recyclerView.removeOnScrollListener(mNextPageScrollListener);
            recyclerView.addOnScrollListener(mNextPageScrollListener);
        }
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
        // Id 36 casts to Boolean and id 189 to the top parent type; a value of another type throws
        // ClassCastException, while null passes and, for id 36, shows the grid.
        switch (variableId) {
            case 2:
                setAdapter(variable);
                return true;
            case 36:
                setSinglePhoto((java.lang.Boolean) variable);
                return true;
            case 189:
                setTopParentViewModel((com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel) variable);
                return true;
            case 207:
                setViewModel(variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // The rebind ends in the empty executeBindings; grid setup and visibility change only
        // through their setters.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
