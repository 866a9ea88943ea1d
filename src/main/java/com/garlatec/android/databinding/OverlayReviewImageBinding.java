/*
 * Binds the review-image overlay layout. It requires the recycler view from the layout and builds
 * the index label and close control in code. Construction runs inflate, then bind, then the public
 * constructor, which finds the recycler view and passes it to the protected constructor. There the
 * two text views are created and, when the root is a FrameLayout, pinned over it. setIndex and
 * setOnClickClose push their values straight into those text views. The other four setters only
 * store values, and setVariable routes four numeric ids to them.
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
 * Binding for layout/overlay_review_image: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The image viewer's overlay: the index text ("3 / 50") at the top and a close button at
 * the top end, both laid over the root in code.
 */
public class OverlayReviewImageBinding extends ViewDataBinding {
    /**
     * Found through requireView, so it is non-null once construction succeeds.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected java.lang.Object mIndex;
    @Nullable
    protected java.lang.Object mOnClickClose;
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Boolean mSinglePhoto;
    @Nullable
    protected java.lang.Object mAdapter;
    @Nullable
    protected com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel mTopParentViewModel;

    /**
     * Throws NullPointerException before any overlay view is built if the layout has no
     * recyclerView id.
     */
    public OverlayReviewImageBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.recyclerview.widget.RecyclerView) requireView(root, R.id.recyclerView));
    }

    /**
     * Created in the protected constructor, not by the layout; every constructor path runs through
     * it, which is what lets these final fields be assigned.
     */
    private final android.widget.TextView indexView;
    private final android.widget.TextView closeView;

    protected OverlayReviewImageBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
        indexView = new android.widget.TextView(root.getContext());
        indexView.setTextColor(android.graphics.Color.WHITE);
        closeView = new android.widget.TextView(root.getContext());
        closeView.setTextColor(android.graphics.Color.WHITE);
        closeView.setText("\u2715");
        closeView.setTextSize(20f);
        // Converts 16 dp to pixels and truncates: density 2.0 gives 32 px, 1.5 gives 24 px, and
        // 2.625 gives 42 px.
        int padding = (int) (16 * root.getResources().getDisplayMetrics().density);
        indexView.setPadding(padding, padding, padding, padding);
        closeView.setPadding(padding, padding, padding, padding);
        // With any other root type both text views are created but never added, so setIndex and
        // setOnClickClose still update them while nothing shows.
        if (root instanceof android.widget.FrameLayout) {
            ((android.widget.FrameLayout) root).addView(indexView, new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL));
            ((android.widget.FrameLayout) root).addView(closeView, new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.TOP | android.view.Gravity.END));
        }
    }

    @NonNull
    public static OverlayReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayReviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.overlay_review_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayReviewImageBinding bind(@NonNull View root) {
        return new OverlayReviewImageBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setIndex(@Nullable java.lang.Object index) {
        this.mIndex = index;
        // Null shows an empty label; any other object shows its toString, so an Integer 7 displays
        // "7".
        indexView.setText(index == null ? "" : index.toString());
    }

    @Nullable
    public java.lang.Object getIndex() {
        return this.mIndex;
    }

    public void setOnClickClose(@Nullable java.lang.Object onClickClose) {
        this.mOnClickClose = onClickClose;
        // Anything that is not a View.OnClickListener, null included, clears the close control's
        // listener. The raw object is still stored and returned by getOnClickClose.
        closeView.setOnClickListener(onClickClose instanceof View.OnClickListener ? (View.OnClickListener) onClickClose : null);
    }

    @Nullable
    public java.lang.Object getOnClickClose() {
        return this.mOnClickClose;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /**
     * Stored only; no view reads it.
     */
    public void setSinglePhoto(@Nullable java.lang.Boolean singlePhoto) {
        this.mSinglePhoto = singlePhoto;
    }

    @Nullable
    public java.lang.Boolean getSinglePhoto() {
        return this.mSinglePhoto;
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return this.mAdapter;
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
        // Each recognised id calls its setter and returns true; unknown ids return false. Ids 36
        // and 189 cast the value, so a wrong type throws ClassCastException, while null passes the
        // cast. The index and close handler have no id here and can be set only through their own
        // setters.
        switch (variableId) {
            case 2:
                setAdapter(variable);
                return true;
            case 36:
                setSinglePhoto((java.lang.Boolean) variable);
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
        // Schedules a rebind that runs the empty executeBindings, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false; the two text views are updated inside their setters, never queued.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
