/*
 * Inflates or binds the folder detail layout, exposes its required recycler view and keeps four
 * untyped variables: the detail view model, the filter data, the recycler adapter and the top
 * parent view model. The setters and getters only store and return these values; none of them
 * gives the recycler view an adapter or layout manager, and setVariable refuses every id, so
 * callers configure the list themselves and use the typed setters.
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
 * Binding for layout/activity_folder_detail: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityFolderDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected java.lang.Object mDetailViewModel;
    @Nullable
    protected java.lang.Object mFilterData;
    @Nullable
    protected java.lang.Object mRecyclerAdapter;
    @Nullable
    protected java.lang.Object mTopParentViewModel;

    public ActivityFolderDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Throws NullPointerException naming the id when the layout has no recyclerView.
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.recyclerView));
    }

    protected ActivityFolderDetailBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // No local observable fields are declared, so none of the variables is watched for
        // changes.
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so a given parent still supplies layout params, then adds the root
        // only when attachToParent is true and the parent is non-null.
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

    public void setDetailViewModel(@Nullable java.lang.Object detailViewModel) {
        this.mDetailViewModel = detailViewModel;
    }

    @Nullable
    public java.lang.Object getDetailViewModel() {
        return this.mDetailViewModel;
    }

    public void setFilterData(@Nullable java.lang.Object filterData) {
        this.mFilterData = filterData;
    }

    @Nullable
    public java.lang.Object getFilterData() {
        return this.mFilterData;
    }

    /**
     * Storing the adapter here does not hand it to recyclerView; getRecyclerAdapter just returns
     * it.
     */
    public void setRecyclerAdapter(@Nullable java.lang.Object recyclerAdapter) {
        this.mRecyclerAdapter = recyclerAdapter;
    }

    @Nullable
    public java.lang.Object getRecyclerAdapter() {
        return this.mRecyclerAdapter;
    }

    /**
     * Stored only; nothing in this binding reads the top parent view model.
     */
    public void setTopParentViewModel(@Nullable java.lang.Object topParentViewModel) {
        this.mTopParentViewModel = topParentViewModel;
    }

    @Nullable
    public java.lang.Object getTopParentViewModel() {
        return this.mTopParentViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    /**
     * Empty, so changes to the stored variables never reach the views through this binding.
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
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
