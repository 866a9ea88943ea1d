/*
 * Wraps an inflated ranking-tab layout and exposes its view pager, tab layout and compose view as
 * fields resolved once at construction. Both inflate overloads end in bind, which calls the public
 * constructor. That constructor looks up each view through requireView and hands all three to the
 * protected constructor, so a layout lacking any of them fails at once rather than later. The two
 * model fields are plain holders: setting them updates no view, and the rebind hooks have no work
 * to do.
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
 * Binding for layout/fragment_ranking_tab: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class FragmentRankingTabBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    /**
     * Resolves all three views before delegating, so each final field is assigned once and is
     * never null; a missing id throws here.
     */
    public FragmentRankingTabBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.viewpager.widget.ViewPager) requireView(root, R.id.viewPager),
                (com.google.android.material.tabs.TabLayout) requireView(root, R.id.tabLayout),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.composeView));
    }

    /**
     * Takes the views as given and does no lookup or null check of its own.
     */
    protected FragmentRankingTabBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.viewpager.widget.ViewPager viewPager, com.google.android.material.tabs.TabLayout tabLayout, androidx.compose.ui.platform.ComposeView composeView) {
        super(component, root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.composeView = composeView;
    }

    @NonNull
    public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand afterwards. With attachToParent
        // true but a null parent, the binding is returned unattached.
        View root = inflater.inflate(R.layout.fragment_ranking_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingTabBinding bind(@NonNull View root) {
        return new FragmentRankingTabBinding(null, root);
    }

    /**
     * Throws NullPointerException whose message carries the full resource name of the absent id,
     * read from the root's resources.
     */
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Stores the value only; nothing in this binding reads it, so setting it changes no view.
     */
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
        // Schedules a rebind, which runs the empty executeBindings, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no binding work is ever queued.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
