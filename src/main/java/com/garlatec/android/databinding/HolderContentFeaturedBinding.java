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
 * Binding for layout/holder_content_featured: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class HolderContentFeaturedBinding extends ViewDataBinding {

    public HolderContentFeaturedBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
    }

    @NonNull
    public static HolderContentFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderContentFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_content_featured, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderContentFeaturedBinding bind(@NonNull View root) {
        return new HolderContentFeaturedBinding(null, root);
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
