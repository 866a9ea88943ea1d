/*
 * Inflates the goods detail layout, looks up its twelve required views by id and keeps them as
 * public final fields, next to four variable slots. Creation always goes through inflate or bind
 * and then the public constructor, which resolves every view before the protected constructor
 * stores them, so a missing id fails when the binding is built. Variables reach their slots
 * through the named setters or through setVariable, which dispatches on a numeric id. Nothing is
 * observed or re-bound, so each getter returns exactly what was last set.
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
 * Binding for layout/activity_goods_detail: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivityGoodsDetailBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the protected constructor; through the public
     * constructor none can be null, since a missing id throws first.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager imagePager;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.view.View bubbleTarget;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView goodsDetailInfoLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeBottomLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeTopBar;
    /**
     * Looked up under R.id.appBar, a separate id from the appbar field above; both ids must
     * resolve or construction throws.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView iconBigZzim;
    @NonNull
    public final android.widget.FrameLayout layoutBigZzim;
    /**
     * Typed as Object, so any value is accepted and setVariable does no cast for this slot.
     */
    @Nullable
    protected java.lang.Object mActivityViewModel;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mMarketViewModel;
    /**
     * The only slot with a concrete type: setVariable casts to it, so a value of another type
     * throws ClassCastException, while null passes the cast.
     */
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    /**
     * Views are resolved in argument order, and the first missing id throws before any binding
     * object exists.
     */
    public ActivityGoodsDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.viewpager.widget.ViewPager) requireView(root, R.id.imagePager),
                (androidx.viewpager.widget.ViewPager) requireView(root, R.id.pager),
                (com.google.android.material.appbar.AppBarLayout) requireView(root, R.id.appbar),
                (com.google.android.material.tabs.TabLayout) requireView(root, R.id.tabLayout),
                requireView(root, R.id.bubbleTarget),
                (com.google.android.material.appbar.CollapsingToolbarLayout) requireView(root, R.id.collapsingLayout),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.goodsDetailInfoLayout),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.composeBottomLayout),
                (androidx.compose.ui.platform.ComposeView) requireView(root, R.id.composeTopBar),
                (com.google.android.material.appbar.AppBarLayout) requireView(root, R.id.appBar),
                (android.widget.ImageView) requireView(root, R.id.iconBigZzim),
                (android.widget.FrameLayout) requireView(root, R.id.layoutBigZzim));
    }

    /**
     * Stores the views exactly as passed and does not check them for null; the missing-view check
     * is in the public constructor.
     */
    protected ActivityGoodsDetailBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.viewpager.widget.ViewPager imagePager, androidx.viewpager.widget.ViewPager pager, com.google.android.material.appbar.AppBarLayout appbar, com.google.android.material.tabs.TabLayout tabLayout, android.view.View bubbleTarget, com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout, androidx.compose.ui.platform.ComposeView goodsDetailInfoLayout, androidx.compose.ui.platform.ComposeView composeBottomLayout, androidx.compose.ui.platform.ComposeView composeTopBar, com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageView iconBigZzim, android.widget.FrameLayout layoutBigZzim) {
        // The final 0 is the number of observable fields the base class tracks; with none tracked,
        // onFieldChange has nothing to report.
        super(component, root, 0);
        this.imagePager = imagePager;
        this.pager = pager;
        this.appbar = appbar;
        this.tabLayout = tabLayout;
        this.bubbleTarget = bubbleTarget;
        this.collapsingLayout = collapsingLayout;
        this.goodsDetailInfoLayout = goodsDetailInfoLayout;
        this.composeBottomLayout = composeBottomLayout;
        this.composeTopBar = composeTopBar;
        this.appBar = appBar;
        this.iconBigZzim = iconBigZzim;
        this.layoutBigZzim = layoutBigZzim;
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater has no parent to build the root's layout parameters
        // from, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given to the inflater only for layout parameters; attaching is always left to
        // the step below.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        // Attaches only when both asked to and given a parent; attachToParent true with a null
        // parent returns a detached root instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodsDetailBinding bind(@NonNull View root) {
        return new ActivityGoodsDetailBinding(null, root);
    }

    /**
     * findViewById searches root and its descendants; on a miss the message carries the id's
     * resource name, which shows which view is absent.
     */
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setActivityViewModel(@Nullable java.lang.Object activityViewModel) {
        this.mActivityViewModel = activityViewModel;
    }

    @Nullable
    public java.lang.Object getActivityViewModel() {
        return this.mActivityViewModel;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setMarketViewModel(@Nullable java.lang.Object marketViewModel) {
        this.mMarketViewModel = marketViewModel;
    }

    @Nullable
    public java.lang.Object getMarketViewModel() {
        return this.mMarketViewModel;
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
        // Known ids store their slot and return true; any other id returns false and changes
        // nothing. Example: setVariable(98, x) stores x as the market view model and returns true,
        // while setVariable(5, x) returns false.
        switch (variableId) {
            case 1:
                setActivityViewModel(variable);
                return true;
            case 98:
                setMarketViewModel(variable);
                return true;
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
        // The rebind ends in the empty executeBindings, so the views do not change.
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
