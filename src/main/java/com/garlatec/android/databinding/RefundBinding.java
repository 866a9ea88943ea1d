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
 * Binding for layout/activity_refund: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The view model's banks fill the list, a row per bank, again whenever they change.
 */
public class RefundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bankList;
    @Nullable
    protected java.lang.Object mViewModel;

    public RefundBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.bankList = root.findViewById(R.id.bankList);
    }

    @NonNull
    public static RefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_refund, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundBinding bind(@NonNull View root) {
        return new RefundBinding(null, root);
    }


    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        if (viewModel instanceof com.garlatec.android.viewmodel.RefundViewModel && getLifecycleOwner() != null) {
            ((com.garlatec.android.viewmodel.RefundViewModel) viewModel).getBanks().observe(getLifecycleOwner(), banks -> {
                bankList.removeAllViews();
                for (com.meltatec.feature.ably.domain.entity.order.Bank bank : banks) {
                    android.widget.TextView row = new android.widget.TextView(bankList.getContext());
                    row.setPadding(40, 30, 40, 30);
                    row.setText(bank.getName());
                    bankList.addView(row);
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
                setViewModel((java.lang.Object) variable);
                return true;
            default:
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
