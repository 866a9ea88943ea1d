/*
 * Binds the photo onboarding layout, whose list gets a three-column grid in the constructor.
 * Setting the adapter attaches it to the list, and setting either the adapter or the view model
 * calls observeViewModel, which connects the two once the view model is a PhotoViewModel and a
 * lifecycle owner exists. From then on the view model's items go to the adapter, and resource
 * messages are shown as toasts and acknowledged back to the view model.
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
 * Binding for layout/activity_photo_on_boarding: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityPhotoOnBoardingBinding extends ViewDataBinding {
    /** The photo grid: the guide row across it, the photos (view type [mItemIds]) three to a row. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    protected java.lang.Object mViewModel;

    /**
     * -1 until setItemIds is called, so until then only rows of view type -1 take a single column.
     */
    protected int mItemIds = -1;

    @Nullable
    protected androidx.recyclerview.widget.ListAdapter<java.lang.Object, ?> mAdapter;

    /**
     * Set once the observers are registered, so later setter calls never add a second pair.
     */
    private boolean observing;

    public ActivityPhotoOnBoardingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The layout must contain a view with id recyclerView, as the constructor uses it straight
        // away.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView);
        final androidx.recyclerview.widget.GridLayoutManager layoutManager =
                new androidx.recyclerview.widget.GridLayoutManager(root.getContext(), 3);
        layoutManager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // Example: with mItemIds 2, a row of view type 2 spans 1 of the 3 columns so three
                // fit on a row, while a row of type 0 spans all 3. With no adapter every row spans
                // 3.
                return adapter != null && adapter.getItemViewType(position) == mItemIds ? 1 : 3;
            }
        });
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @NonNull
    public static ActivityPhotoOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_on_boarding, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoOnBoardingBinding bind(@NonNull View root) {
        return new ActivityPhotoOnBoardingBinding(null, root);
    }


    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        observeViewModel();
    }

    public void setItemIds(int itemIds) {
        // Read on each span lookup; setting it does not request a new layout, so only rows
        // measured afterwards use it.
        this.mItemIds = itemIds;
    }

    public int getItemIds() {
        return this.mItemIds;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter<java.lang.Object, ?> adapter) {
        this.mAdapter = adapter;
        // Attached at once, even before any view model is known.
        recyclerView.setAdapter(adapter);
        observeViewModel();
    }

    @Nullable
    public androidx.recyclerview.widget.ListAdapter<java.lang.Object, ?> getAdapter() {
        return this.mAdapter;
    }

    /** Once the view model and the adapter are both set: its items fill the grid, its messages show as toasts. */
    private void observeViewModel() {
        // The lifecycle owner must be set before the later of setViewModel and setAdapter, since
        // only those two setters call this method; each unmet condition returns quietly.
        if (observing || mAdapter == null || !(mViewModel instanceof onboarding.PhotoViewModel) || getLifecycleOwner() == null) {
            return;
        }
        observing = true;
        final onboarding.PhotoViewModel viewModel = (onboarding.PhotoViewModel) mViewModel;
        // The adapter and view model are captured now; replacing either later does not move the
        // observers to the new one.
        final androidx.recyclerview.widget.ListAdapter<java.lang.Object, ?> adapter = mAdapter;
        // Each update is copied into a fresh ArrayList, so submitList always receives a new list
        // instance; ListAdapter ignores resubmission of the same instance.
        viewModel.getItems().observe(getLifecycleOwner(), items -> adapter.submitList(new java.util.ArrayList<java.lang.Object>(items)));
        viewModel.getMessage().observe(getLifecycleOwner(), shown -> {
            // Only resource messages are shown and acknowledged; any other kind is left
            // unacknowledged.
            if (shown instanceof message.UiMessage.Resource) {
                android.widget.Toast.makeText(getRoot().getContext(), ((message.UiMessage.Resource) shown).getResId(),
                        shown.isLong() ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
                viewModel.onMessageShown();
            }
        });
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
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
