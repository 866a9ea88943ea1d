/*
 * Builds a my-review page entirely in code as a RecyclerView that fills its parent, then wraps it
 * so the binding's root and its list are the same view. No layout resource is read and there is no
 * bind for an existing view, so inflate is the only public way in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlatec.android.R;

/**
 * Binding of a my-review page: the page is its list. It binds no expressions, so executeBindings
 * has nothing to do.
 */
public class FragmentMyReviewListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Protected; inflate passes the one RecyclerView both as root and as recyclerView.
     */
    protected FragmentMyReviewListBinding(@Nullable DataBindingComponent component, @NonNull View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    /** The page is its list alone, made in code. */
    @NonNull
    public static FragmentMyReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is used only for its context.
        RecyclerView root = new RecyclerView(inflater.getContext());
        // Giving the view this id lets a search by R.id.recyclerView still find the list.
        root.setId(R.id.recyclerView);
        // Layout params are set even when the view is not attached, so a parent that adds it later
        // sizes it to fill.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentMyReviewListBinding(null, root, root);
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
