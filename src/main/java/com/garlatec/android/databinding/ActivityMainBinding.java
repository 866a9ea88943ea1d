/*
 * Inflates the main layout and resolves its three required views in the public constructor, so a
 * missing id throws before the binding exists. inflate and bind both end in that constructor. It
 * has no variable slots, so setVariable rejects every id and the views are the only state it
 * holds.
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
 * Binding for layout/activity_main: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView bottomNavigation;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView couponProgressBanner;
    @NonNull
    public final android.view.View divider;

    /**
     * Lookups run in argument order, so a missing bottomNavigation is reported before the other
     * two views.
     */
    public ActivityMainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.bottomNavigation),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.couponProgressBanner),
                requireView(root, R.id.divider));
    }

    protected ActivityMainBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.compose.ui.platform.ComposeView bottomNavigation, androidx.compose.ui.platform.ComposeView couponProgressBanner, android.view.View divider) {
        // Zero tracked observable fields, which is why onFieldChange returns false.
        super(component, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.couponProgressBanner = couponProgressBanner;
        this.divider = divider;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters; the root is attached below, and only when
        // parent is non-null and attaching was asked for.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        return new ActivityMainBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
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
        // The rebind ends in the empty executeBindings, so nothing on screen changes.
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
