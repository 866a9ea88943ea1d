/*
 * Inflates the notification pager layout, resolves its required tab layout, and keeps a view model
 * and a top parent view model. Setting the view model, by its setter or by id through setVariable,
 * is the one step that changes the views: for a FragmentPagerViewModel it rebuilds the tabs from
 * the titles and selects the reported page. Nothing watches the view model afterwards, so later
 * changes to its titles or page show only after the view model is set again.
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
 * Binding for layout/activity_notification_pager: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityNotificationPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    public ActivityNotificationPagerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Throws with the id's resource name when the layout has no R.id.tabLayout view.
        this(component, root,
                (com.google.android.material.tabs.TabLayout) requireView(root, R.id.tabLayout));
    }

    protected ActivityNotificationPagerBinding(@Nullable DataBindingComponent component, @NonNull View root, com.google.android.material.tabs.TabLayout tabLayout) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityNotificationPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notification_pager, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationPagerBinding bind(@NonNull View root) {
        return new ActivityNotificationPagerBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** A pager view model gives the tab layout one tab per page, its title, the view model's page selected. */
    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        // Any other value, null included, is stored but leaves the current tabs as they are.
        if (viewModel instanceof com.garlatec.android.model.viewModel.FragmentPagerViewModel) {
            com.garlatec.android.model.viewModel.FragmentPagerViewModel pager = (com.garlatec.android.model.viewModel.FragmentPagerViewModel) viewModel;
            // Clearing first keeps repeated calls from piling up duplicate tabs; after each call
            // there is one tab per title.
            tabLayout.removeAllTabs();
            for (String title : pager.getTitles()) {
                // Tabs are added unselected, so the only selection this method makes is the one
                // below, taken from getPage.
                tabLayout.addTab(tabLayout.newTab().setText(title), false);
            }
            // getTabAt returns null for an index outside the tab range. Example: three titles with
            // page 1 select the second tab; page 5 or -1 gives null, and no tab is selected here.
            com.google.android.material.tabs.TabLayout.Tab selected = tabLayout.getTabAt(pager.getPage());
            if (selected != null) {
                selected.select();
            }
        }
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
        // Id 207 goes through setViewModel, so setting it by id also rebuilds the tabs; for id
        // 189, a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 189:
                setTopParentViewModel((com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel) variable);
                return true;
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
        // The rebind ends in the empty executeBindings and does not rebuild the tabs; only
        // setViewModel does that.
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
