/*
 * Wraps the banner list layout, giving typed access to its RecyclerView and holding three
 * variables set from code. The public constructor finds the list by id, and both inflate and bind
 * end there. Of the setters, only setAdapter reaches a view: it pushes the adapter into the list,
 * while the two view models are stored for their getters.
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
 * Binding for layout/activity_banner_list: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class BannerListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBannerList;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    public BannerListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The lookup runs before the superclass constructor. A missing view throws
        // NullPointerException with the id's resource name.
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.rvBannerList));
    }

    protected BannerListBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView rvBannerList) {
        super(component, root, 0);
        this.rvBannerList = rvBannerList;
    }

    @NonNull
    public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done afterwards and only when
        // a parent exists.
        View root = inflater.inflate(R.layout.activity_banner_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerListBinding bind(@NonNull View root) {
        return new BannerListBinding(null, root);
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
     * The signature accepts any object, but the cast throws ClassCastException for a non-adapter
     * after mAdapter has already been overwritten. Null passes the cast and clears the list's
     * current adapter.
     */
    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        rvBannerList.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) adapter);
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

    /**
     * Returning false tells the data binding framework that no variable id belongs to this layout,
     * so generic setVariable calls store nothing here.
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
        // The rebind this schedules runs the empty executeBindings, so no view changes.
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
