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
 * inflated root. A variable set asks for a rebind (done once the lifecycle owner is started), which lays out the filter's
 * categories and the brands.
 */
public class DepartmentBrandFilterSearchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView brandList;
    @Nullable
    protected t8.SearchViewModel mViewModel;
    @Nullable
    protected k7.BrandAdapter mAdapter;
    @Nullable
    protected h7.FilterAdapter mFilterAdapter;
    /** Whether a variable was set since the last executeBindings. */
    private boolean mDirty;

    public DepartmentBrandFilterSearchBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.filterList),
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.brandList));
    }

    protected DepartmentBrandFilterSearchBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView filterList, androidx.recyclerview.widget.RecyclerView brandList) {
        super(component, root, 0);
        this.filterList = filterList;
        this.brandList = brandList;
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


    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setViewModel(@Nullable t8.SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    @Nullable
    public t8.SearchViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setAdapter(@Nullable k7.BrandAdapter adapter) {
        this.mAdapter = adapter;
        mDirty = true;
        requestRebind();
    }

    @Nullable
    public k7.BrandAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setFilterAdapter(@Nullable h7.FilterAdapter filterAdapter) {
        this.mFilterAdapter = filterAdapter;
        mDirty = true;
        requestRebind();
    }

    @Nullable
    public h7.FilterAdapter getFilterAdapter() {
        return this.mFilterAdapter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    /**
     * Lays the view model's categories out in a row through the filter adapter, and the brands of the picked one (all
     * while none is picked) under it through the brand adapter, for as long as the lifecycle owner lives; the brands'
     * first page is asked for.
     */
    @Override
    protected void executeBindings() {
        mDirty = false;
        t8.SearchViewModel viewModel = mViewModel;
        k7.BrandAdapter adapter = mAdapter;
        h7.FilterAdapter filterAdapter = mFilterAdapter;
        androidx.lifecycle.LifecycleOwner owner = getLifecycleOwner();
        if (viewModel == null || adapter == null || filterAdapter == null || owner == null || brandList.getAdapter() == adapter) {
            return;
        }
        filterList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(filterList.getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
        filterList.setAdapter(filterAdapter);
        viewModel.getCategories().observe(owner, filterAdapter::submitList);
        t8.BrandViewModel brands = adapter.getViewModel();
        filterAdapter.getViewModel().getSelected().observe(owner, category -> {
            filterAdapter.notifyDataSetChanged();
            brands.filterBy(category);
        });
        brandList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(brandList.getContext()));
        brandList.setAdapter(adapter);
        brands.getBrands().observe(owner, adapter::submitList);
        brands.load();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
