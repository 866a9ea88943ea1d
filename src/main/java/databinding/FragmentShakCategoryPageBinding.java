/*
 * Creates a category page as a single RecyclerView made in code that fills its parent, and wraps
 * it so that root and recyclerView are the same object. There is no bind method and no lookup by
 * id, so nothing can be reported missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlatec.android.R;

/**
 * Binding of a fast-delivery (shak) category page: the page is its goods list. It binds no
 * expressions, so executeBindings has nothing to do.
 */
public class FragmentShakCategoryPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Taking the root as a RecyclerView lets the constructor store it as the list without a cast.
     */
    protected FragmentShakCategoryPageBinding(@Nullable DataBindingComponent component, @NonNull RecyclerView root) {
        super(component, root, 0);
        this.recyclerView = root;
    }

    /** The page is its list alone, made in code. */
    @NonNull
    public static FragmentShakCategoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the inflater's context is needed, since no layout resource is inflated.
        RecyclerView root = new RecyclerView(inflater.getContext());
        root.setId(R.id.recyclerView);
        // These params travel with the view, so a parent that adds it later makes it fill both
        // directions.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentShakCategoryPageBinding(null, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
