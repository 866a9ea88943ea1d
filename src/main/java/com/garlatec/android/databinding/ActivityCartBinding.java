/*
 * Inflates the cart layout and, once a cart view model is set, rebuilds the list's rows from its
 * cartItems LiveData. Setup runs from inflate to bind to the constructor, which looks up cartList.
 * The view model comes in through setViewModel, or through setVariable with id 207.
 * executeBindings binds nothing, so only the observer fills the list.
 */
package com.garlatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/activity_cart: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The view model's cart lines fill the list, a row per line (its goods, option and count),
 * again whenever they change.
 */
public class ActivityCartBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout cartList;
    @Nullable
    protected java.lang.Object mViewModel;

    public ActivityCartBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // findViewById searches the inflated tree for the list's id.
        this.cartList = root.findViewById(R.id.cartList);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the layout's own root. It is added by hand
        // only when attaching is asked for and a parent is given.
        View root = inflater.inflate(R.layout.activity_cart, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartBinding bind(@NonNull View root) {
        return new ActivityCartBinding(null, root);
    }


    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        // The observer is attached only when the value is a CartViewModel and a lifecycle owner is
        // already set, so setLifecycleOwner must come before setViewModel. Any other value is just
        // stored.
        if (viewModel instanceof com.garlatec.android.model.viewModel.CartViewModel && getLifecycleOwner() != null) {
            ((com.garlatec.android.model.viewModel.CartViewModel) viewModel).getCartItems().observe(getLifecycleOwner(), items -> {
                // Rows are cleared first, so each change shows only the current lines.
                cartList.removeAllViews();
                for (com.meltatec.feature.ably.domain.dto.cart.CartItem item : items) {
                    android.widget.TextView row = new android.widget.TextView(cartList.getContext());
                    // setPadding takes pixels, not dp.
                    row.setPadding(40, 30, 40, 30);
                    // For a line with market M, name Shirt, options Black and L, and count 2, the
                    // row reads M, then Shirt, then Black / L × 2 on three lines.
                    row.setText(item.getMarketName() + "\n" + item.getName() + "\n"
                            + String.join(" / ", item.getOption().getOptionNames()) + " × " + item.getEa());
                    cartList.addView(row);
                }
            });
        }
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /** Sets a variable by its binding id, as the callers pass them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 207:
                setViewModel(variable);
                return true;
            default:
                // Ids other than 207 are refused and nothing is stored.
                return false;
        }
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
