package z1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/activity_department_brand_filter_search: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class DepartmentBrandFilterSearchBinding extends ViewDataBinding {
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected java.lang.Object mFilterAdapter;

    public DepartmentBrandFilterSearchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
    }

    @NonNull
    public static DepartmentBrandFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartmentBrandFilterSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_department_brand_filter_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartmentBrandFilterSearchBinding bind(@NonNull View root) {
        return new DepartmentBrandFilterSearchBinding(null, root);
    }


    public void setViewModel(@Nullable java.lang.Object viewModel) {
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

    public void setFilterAdapter(@Nullable java.lang.Object filterAdapter) {
        this.mFilterAdapter = filterAdapter;
    }

    @Nullable
    public java.lang.Object getFilterAdapter() {
        return this.mFilterAdapter;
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
