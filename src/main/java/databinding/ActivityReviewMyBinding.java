/*
 * Wraps the inflated activity_review_my layout around one ViewPager and three holder fields.
 * Creation runs inflate, then bind, then the public constructor, which finds the pager by id
 * before the protected constructor stores it. setAdapter is the only setter that reaches a view:
 * it hands a PagerAdapter straight to the pager. The other setters only store their value.
 * setVariable routes one binding id to setTopParentViewModel, so a value set through the generic
 * path reaches only that field.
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
 * Binding for layout/activity_review_my: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityReviewMyBinding extends ViewDataBinding {
    /**
     * Looked up once at construction, and never null, because requireView throws when the id is
     * absent.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    /**
     * Finds the pager under root before delegating, so a layout lacking R.id.viewPager fails here
     * with requireView's NullPointerException and no instance is created.
     */
    public ActivityReviewMyBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.viewpager.widget.ViewPager) requireView(root, R.id.viewPager));
    }

    protected ActivityReviewMyBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.viewpager.widget.ViewPager viewPager) {
        // Zero tells the base class this binding observes no LiveData or observable fields, which
        // matches onFieldChange always returning false.
        super(component, root, 0);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityReviewMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent: the root is created detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root can be wrapped first. Passing parent still lets
        // its layout params apply; the root is added only when the caller asked to attach and a
        // parent was given.
        View root = inflater.inflate(R.layout.activity_review_my, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewMyBinding bind(@NonNull View root) {
        return new ActivityReviewMyBinding(null, root);
    }

    /**
     * Searches root's subtree for id; a missing view throws NullPointerException naming the
     * resource, so the failing id shows in the message.
     */
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        // Stored before the type check, so getAdapter returns the value even when it is null or
        // not a PagerAdapter, and in that case the pager keeps its current adapter.
        this.mAdapter = adapter;
        // The pager shows the adapter's pages as soon as it is set.
        if (adapter instanceof androidx.viewpager.widget.PagerAdapter) {
            viewPager.setAdapter((androidx.viewpager.widget.PagerAdapter) adapter);
        }
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return this.mAdapter;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setTopParentViewModel(@Nullable com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel topParentViewModel) {
        this.mTopParentViewModel = topParentViewModel;
    }

    @Nullable
    public com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel getTopParentViewModel() {
        return this.mTopParentViewModel;
    }

    /** Sets a variable by its binding id, as the callers pass them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only one id is handled; any other id returns false to say the variable is not part of
        // this binding. A value of the wrong type throws ClassCastException from the cast.
        switch (variableId) {
            case 187:
                setTopParentViewModel((com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel) variable);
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
        // Nothing is tracked as dirty, so this only schedules a rebind whose executeBindings does
        // no work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending state is kept, so this binding never reports unbound changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
