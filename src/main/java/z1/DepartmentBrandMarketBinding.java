/*
 * Wraps an inflated market layout. Both static inflate overloads and bind end in the public
 * constructor, which looks up the one RecyclerView and fails at once if the layout lacks it. The
 * three setters only store their values: they neither mark the binding dirty nor request a rebind,
 * so setting them changes nothing on screen. Callers read the stored values back through the
 * getters.
 */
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
 * Binding for layout/activity_department_brand_market: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class DepartmentBrandMarketBinding extends ViewDataBinding {
    /**
     * Found under R.id.listComponent; it can be declared non-null because construction throws when
     * the view is absent.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listComponent;
    @Nullable
    protected t8.MarketViewModel mMarketViewModel;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;
    @Nullable
    protected h7.MarketAdapter mAdapter;

    /**
     * Resolves the list view before delegating, so a layout without R.id.listComponent fails here
     * with a NullPointerException that names the missing id.
     */
    public DepartmentBrandMarketBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.listComponent));
    }

    protected DepartmentBrandMarketBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView listComponent) {
        // The 0 passed to super is the count of observed local fields, which fits onFieldChange
        // always returning false.
        super(component, root, 0);
        this.listComponent = listComponent;
    }

    @NonNull
    public static DepartmentBrandMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepartmentBrandMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the parent's layout params still apply; the
        // view is added by hand only when asked and parent is non-null, and a null parent ignores
        // the flag.
        View root = inflater.inflate(R.layout.activity_department_brand_market, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepartmentBrandMarketBinding bind(@NonNull View root) {
        return new DepartmentBrandMarketBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Stores only. Unlike the brand filter binding, it raises no dirty flag and requests no
     * rebind.
     */
    public void setMarketViewModel(@Nullable t8.MarketViewModel marketViewModel) {
        this.mMarketViewModel = marketViewModel;
    }

    @Nullable
    public t8.MarketViewModel getMarketViewModel() {
        return this.mMarketViewModel;
    }

    public void setTopParentViewModel(@Nullable com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel topParentViewModel) {
        this.mTopParentViewModel = topParentViewModel;
    }

    @Nullable
    public com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel getTopParentViewModel() {
        return this.mTopParentViewModel;
    }

    public void setAdapter(@Nullable h7.MarketAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Nullable
    public h7.MarketAdapter getAdapter() {
        return this.mAdapter;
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
        // Schedules a rebind, which only reaches the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no setter records a pending change.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
