/*
 * Wraps the activity_review_writing layout. Both inflate overloads inflate it and pass the root to
 * bind, whose public constructor looks up six child views by id and hands them to the protected
 * constructor that stores them. A missing id ends construction with a NullPointerException, so
 * every view field is non-null once an instance exists. The view model slot is a plain holder,
 * filled by setViewModel or by setVariable with id 207, and nothing copies its contents into the
 * views.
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
 * Binding for layout/activity_review_writing: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityReviewWritingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never null, because requireView throws instead of returning
     * a missing view.
     */
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScroll;
    @NonNull
    public final android.widget.LinearLayout containerSatisfied;
    @NonNull
    public final android.widget.LinearLayout containerColor;
    @NonNull
    public final android.widget.LinearLayout containerSize;
    @NonNull
    public final android.widget.TextView tvBubble;
    /**
     * Starts as null and holds whatever object was last set, of any type; setting it changes no
     * view.
     */
    @Nullable
    protected java.lang.Object mViewModel;

    public ActivityReviewWritingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Lookups run in argument order, so when several ids are missing, the exception names the
        // first one, etContent.
        this(component, root,
                (android.widget.EditText) requireView(root, R.id.etContent),
                (androidx.core.widget.NestedScrollView) requireView(root, R.id.rootScroll),
                (android.widget.LinearLayout) requireView(root, R.id.containerSatisfied),
                (android.widget.LinearLayout) requireView(root, R.id.containerColor),
                (android.widget.LinearLayout) requireView(root, R.id.containerSize),
                (android.widget.TextView) requireView(root, R.id.tvBubble));
    }

    protected ActivityReviewWritingBinding(@Nullable DataBindingComponent component, @NonNull View root, android.widget.EditText etContent, androidx.core.widget.NestedScrollView rootScroll, android.widget.LinearLayout containerSatisfied, android.widget.LinearLayout containerColor, android.widget.LinearLayout containerSize, android.widget.TextView tvBubble) {
        // Zero local fields are registered for observation, which matches onFieldChange returning
        // false for every call.
        super(component, root, 0);
        this.etContent = etContent;
        this.rootScroll = rootScroll;
        this.containerSatisfied = containerSatisfied;
        this.containerColor = containerColor;
        this.containerSize = containerSize;
        this.tvBubble = tvBubble;
    }

    @NonNull
    public static ActivityReviewWritingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewWritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater take layout parameters
        // from the parent without adding the view; the add happens below only when asked. Example:
        // attachToParent true with a null parent returns an unattached root instead of failing.
        View root = inflater.inflate(R.layout.activity_review_writing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewWritingBinding bind(@NonNull View root) {
        // No DataBindingComponent is supplied, so bindings built this way carry a null component.
        return new ActivityReviewWritingBinding(null, root);
    }

    private static View requireView(View root, int id) {
        // Searches root and its whole subtree, and the first view with a matching id is used.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        // Only stores the reference; no rebind is requested, so the views stay as they are.
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /** Sets a variable by its binding id, as the callers pass them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false to tell the caller this binding has no such variable, and the
        // stored view model is left unchanged.
        switch (variableId) {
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
        // Schedules a rebind that ends in the empty executeBindings, so the views show no change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No binding expression can ever be waiting, so this is false on every call.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
