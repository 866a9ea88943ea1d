/*
 * Wires a refund form to a RefundViewModel by hand through LiveData observers. setViewModel is the
 * single entry point. For a RefundViewModel it observes the bank list to rebuild rows and the
 * chosen bank code to highlight a row. It also links both text fields to their LiveData in both
 * directions and hooks the confirm button. All of this needs a lifecycle owner, so
 * setLifecycleOwner must be called before setViewModel; otherwise the model is only stored and
 * nothing is wired.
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
 * Binding for layout/activity_refund: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The view model's banks fill the list, a row per bank, again whenever they change; a tapped
 * row picks its bank (the picked one is marked), the two fields follow the view model both ways and the button
 * confirms.
 */
public class RefundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bankList;
    @NonNull
    public final android.widget.EditText accountNumber;
    @NonNull
    public final android.widget.EditText accountUserName;
    @NonNull
    public final android.widget.Button confirm;
    @Nullable
    protected java.lang.Object mViewModel;

    public RefundBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.bankList = root.findViewById(R.id.bankList);
        this.accountNumber = root.findViewById(R.id.accountNumber);
        this.accountUserName = root.findViewById(R.id.accountUserName);
        this.confirm = root.findViewById(R.id.confirm);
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
        // Both conditions must hold; any other object, or a call made before a lifecycle owner is
        // set, only stores the value.
        if (viewModel instanceof com.garlatec.android.viewmodel.RefundViewModel && getLifecycleOwner() != null) {
            com.garlatec.android.viewmodel.RefundViewModel model = (com.garlatec.android.viewmodel.RefundViewModel) viewModel;
            model.getBanks().observe(getLifecycleOwner(), banks -> {
                // Clears the old rows first, so each emission replaces the list instead of
                // appending to it.
                bankList.removeAllViews();
                for (com.meltatec.feature.ably.domain.entity.order.Bank bank : banks) {
                    android.widget.TextView row = new android.widget.TextView(bankList.getContext());
                    // Padding is in raw pixels, not scaled by screen density.
                    row.setPadding(40, 30, 40, 30);
                    row.setText(bank.getName());
                    row.setTag(bank.getCode());
                    // A tap writes this row's code into the view model; the bankCode observer then
                    // repaints the highlight.
                    row.setOnClickListener(v -> model.getBankCode().setValue(bank.getCode()));
                    bankList.addView(row);
                }
                // New rows start unmarked, so the current selection is reapplied after every
                // rebuild; without this a reload would drop the mark.
                markBank(model.getBankCode().getValue());
            });
            model.getBankCode().observe(getLifecycleOwner(), this::markBank);
            follow(accountNumber, model.getAccountNumber());
            follow(accountUserName, model.getAccountUserName());
            confirm.setOnClickListener(v -> model.confirm());
        }
    }

    /**
     * Paints the row whose tag equals code with the marked color and clears every other row to
     * transparent. Rows tagged "X1" and "X2" with code "X2" mark only the second; a null code
     * matches no row, so all are cleared.
     */
    private void markBank(@Nullable String code) {
        for (int i = 0; i < bankList.getChildCount(); i++) {
            View row = bankList.getChildAt(i);
            row.setBackgroundColor(row.getTag() != null && row.getTag().equals(code) ? 0xFFDDDDDD : 0);
        }
    }

    /**
     * Keeps the field and the LiveData in step both ways. Each side writes only when its value
     * differs, which breaks the loop: typing "12" stores "12", then the observer sees equal text
     * and leaves the field alone.
     */
    private void follow(android.widget.EditText field, androidx.lifecycle.MutableLiveData<String> value) {
        value.observe(getLifecycleOwner(), text -> {
            // A null value sets empty text, after which afterTextChanged finds "" unequal to null
            // and stores "".
            if (!field.getText().toString().equals(text)) {
                field.setText(text);
            }
        });
        field.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (!s.toString().equals(value.getValue())) {
                    value.setValue(s.toString());
                }
            }
        });
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /** Sets a variable by its binding id, as the callers pass them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only this id is recognised; it goes through setViewModel, so the lifecycle-owner
            // rule applies here too.
            case 207:
                setViewModel(variable);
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
        // Schedules a rebind that runs the empty executeBindings; the observers from setViewModel
        // keep the views current instead.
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
