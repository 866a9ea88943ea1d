/*
 * Binds the review layout: it requires the app bar and the review list, gives the list a vertical
 * linear layout manager at construction, and stores seven untyped variables. Two setters do more
 * than store: setReviewListAdapter also puts the adapter on the list, and both it and setAdapter
 * call connectItemListener, which hands the stored adapter value to a ReviewAdapter as its item
 * listener when it is a ReviewItemListener and clears the listener otherwise. This lets those two
 * setters be called in either order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlatec.android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for layout/activity_review: inflates it and holds the views the code reads (the app bar
 * and the review list). getRoot returns the inflated root. Variables are held as set; the list
 * adapter is set on the list. The layout binds no expressions, so executeBindings has nothing to do.
 */
public class ActivityReviewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected java.lang.Object mReviewListViewModel;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected java.lang.Object mReviewFilterViewModel;
    @Nullable
    protected java.lang.Object mSortFilterViewModel;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mReviewListAdapter;
    @Nullable
    protected java.lang.Object mTopParentViewModel;

    public ActivityReviewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Both views are required; a missing id throws NullPointerException naming it before any
        // field is set.
        this(component, root,
                (AppBarLayout) requireView(root, R.id.appBarLayout),
                (RecyclerView) requireView(root, R.id.recyclerView));
    }

    protected ActivityReviewBinding(@Nullable DataBindingComponent component, @NonNull View root, AppBarLayout appBarLayout, RecyclerView recyclerView) {
        // No local observable fields, so none of the variables is watched for changes.
        super(component, root, 0);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        // Set here, so the list has a layout manager before any adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_review, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewBinding bind(@NonNull View root) {
        return new ActivityReviewBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setReviewListViewModel(@Nullable java.lang.Object reviewListViewModel) {
        this.mReviewListViewModel = reviewListViewModel;
    }

    @Nullable
    public java.lang.Object getReviewListViewModel() {
        return this.mReviewListViewModel;
    }

    /**
     * This value never goes on the list; connectItemListener uses it as the rows' item listener.
     */
    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        connectItemListener();
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return this.mAdapter;
    }

    public void setReviewFilterViewModel(@Nullable java.lang.Object reviewFilterViewModel) {
        this.mReviewFilterViewModel = reviewFilterViewModel;
    }

    @Nullable
    public java.lang.Object getReviewFilterViewModel() {
        return this.mReviewFilterViewModel;
    }

    public void setSortFilterViewModel(@Nullable java.lang.Object sortFilterViewModel) {
        this.mSortFilterViewModel = sortFilterViewModel;
    }

    @Nullable
    public java.lang.Object getSortFilterViewModel() {
        return this.mSortFilterViewModel;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setReviewListAdapter(@Nullable java.lang.Object reviewListAdapter) {
        this.mReviewListAdapter = reviewListAdapter;
        // The list shows the adapter's items as soon as it is set.
        if (reviewListAdapter instanceof RecyclerView.Adapter) {
            recyclerView.setAdapter((RecyclerView.Adapter<?>) reviewListAdapter);
        }
        // Runs after the list gets the adapter, so a new ReviewAdapter picks up an item listener
        // already stored by setAdapter.
        connectItemListener();
    }

    @Nullable
    public java.lang.Object getReviewListAdapter() {
        return this.mReviewListAdapter;
    }

    public void setTopParentViewModel(@Nullable java.lang.Object topParentViewModel) {
        this.mTopParentViewModel = topParentViewModel;
    }

    @Nullable
    public java.lang.Object getTopParentViewModel() {
        return this.mTopParentViewModel;
    }

    /** The list's rows report to the item listener once both are set. */
    private void connectItemListener() {
        // Example: setAdapter(listener) then setReviewListAdapter(reviewAdapter) wires the
        // listener on the second call; in the reverse order the first call does nothing and the
        // second wires it. A later setAdapter with a value that is not a listener sets the
        // listener to null. When the list adapter is not a ReviewAdapter, nothing happens.
        if (mReviewListAdapter instanceof adapter.ReviewAdapter) {
            ((adapter.ReviewAdapter) mReviewListAdapter).setItemListener(
                    mAdapter instanceof adapter.ReviewItemListener ? (adapter.ReviewItemListener) mAdapter : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused; callers use the typed setters.
        return false;
    }

    /**
     * Empty, so the stored view models never reach the views through this binding.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no setter marks anything pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
