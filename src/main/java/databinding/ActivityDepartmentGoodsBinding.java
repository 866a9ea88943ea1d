/*
 * Binds the department goods layout: it finds the required recycler view, stores the goods adapter
 * and goods view model, and wires them together when bindings run; the top view model is only
 * stored. Setting the adapter or the goods view model marks the binding dirty, and executeBindings
 * then installs a grid layout manager and the adapter and starts observing the view model's goods
 * under the binding's lifecycle owner. The wiring happens once per adapter, since a later run
 * finds that adapter already on the list and returns.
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
 * Binding for layout/activity_department_goods: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityDepartmentGoodsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected goodslist.GoodsAdapter mAdapter;
    @Nullable
    protected goods.GoodsViewModel mGoodsViewModel;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopViewModel;
    /** Whether a variable was set since the last executeBindings. */
    private boolean mDirty;

    public ActivityDepartmentGoodsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Throws NullPointerException naming the id when the layout has no recyclerView, so a
        // layout mismatch fails when binding rather than on first use.
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.recyclerView));
    }

    protected ActivityDepartmentGoodsBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityDepartmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepartmentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_department_goods, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDepartmentGoodsBinding bind(@NonNull View root) {
        return new ActivityDepartmentGoodsBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setAdapter(@Nullable goodslist.GoodsAdapter adapter) {
        this.mAdapter = adapter;
        // Only marks the binding dirty; no rebind is requested here, so the wiring waits for the
        // next pending-bindings pass.
        mDirty = true;
    }

    @Nullable
    public goodslist.GoodsAdapter getAdapter() {
        return this.mAdapter;
    }

    public void setGoodsViewModel(@Nullable goods.GoodsViewModel goodsViewModel) {
        this.mGoodsViewModel = goodsViewModel;
        mDirty = true;
    }

    @Nullable
    public goods.GoodsViewModel getGoodsViewModel() {
        return this.mGoodsViewModel;
    }

    public void setTopViewModel(@Nullable com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel topViewModel) {
        // Unlike the other two setters this one leaves mDirty alone.
        this.mTopViewModel = topViewModel;
    }

    @Nullable
    public com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel getTopViewModel() {
        return this.mTopViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    /**
     * Lays the goods out two to a row through the bound adapter, which follows the view model's
     * goods for as long as the lifecycle owner lives.
     */
    @Override
    protected void executeBindings() {
        // Cleared first, so a run that returns early still counts as done until a setter marks the
        // binding dirty again.
        mDirty = false;
        goodslist.GoodsAdapter adapter = mAdapter;
        goods.GoodsViewModel viewModel = mGoodsViewModel;
        androidx.lifecycle.LifecycleOwner owner = getLifecycleOwner();
        // Needs the adapter, the view model and a lifecycle owner; if any is missing the wiring
        // waits for a later run. An adapter already on the list means its goods are already
        // observed, so returning avoids a second observer and a second layout manager.
        if (adapter == null || viewModel == null || owner == null || recyclerView.getAdapter() == adapter) {
            return;
        }
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Each new goods list is submitted to the adapter while the owner is at least started, and
        // the observer is removed when the owner is destroyed.
        viewModel.getGoods().observe(owner, adapter::submitList);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports the dirty flag, so pending bindings run only after a setter changed the adapter
        // or the goods view model.
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
