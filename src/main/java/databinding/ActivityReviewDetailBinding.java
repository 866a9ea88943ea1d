/*
 * Binds the review detail layout's three text views to the review LiveData of a
 * ReviewDetailViewModel. setViewModel registers that LiveData as local field 0; each change
 * reaches onFieldChange, which marks the binding dirty so the next rebind runs executeBindings,
 * and that reads the current review and writes its writer, joined options and contents. mDirty
 * starts true so the first pass fills the views.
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
 * Binding for layout/activity_review_detail: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The view model's review (its writer, the options bought and the text) is shown as it loads.
 */
public class ActivityReviewDetailBinding extends ViewDataBinding {
    @Nullable
    protected java.lang.Object mViewModel;
    @NonNull
    public final android.widget.TextView reviewWriter;
    @NonNull
    public final android.widget.TextView reviewOption;
    @NonNull
    public final android.widget.TextView reviewContents;
    /** Whether the shown review is out of date. */
    private boolean mDirty = true;

    public ActivityReviewDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // One local observable field, slot 0, used for the review LiveData registered in
        // setViewModel.
        super(component, root, 1);
        // These lookups are unchecked: the layout must hold all three ids, because executeBindings
        // writes to each view.
        reviewWriter = root.findViewById(R.id.reviewWriter);
        reviewOption = root.findViewById(R.id.reviewOption);
        reviewContents = root.findViewById(R.id.reviewContents);
        // Tags the root with this binding so the binding can later be fetched from the root view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_review_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewDetailBinding bind(@NonNull View root) {
        return new ActivityReviewDetailBinding(null, root);
    }


    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        // The review shows once it loads (the binding's lifecycle owner observes it).
        updateLiveDataRegistration(0, viewModel instanceof viewmodel.ReviewDetailViewModel
                ? ((viewmodel.ReviewDetailViewModel) viewModel).review() : null);
        mDirty = true;
        // Schedules executeBindings so the views show the new view model's current review without
        // waiting for a change.
        requestRebind();
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /** Sets a variable by its binding id, as the callers pass them. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 197 stores the view model; any other id returns false so the caller knows it was not
            // taken.
            case 197:
                setViewModel(variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        com.garlatec.android.domain.dto.Review review = mViewModel instanceof viewmodel.ReviewDetailViewModel
                ? ((viewmodel.ReviewDetailViewModel) mViewModel).review().getValue() : null;
        // Each field falls back to null, so with no review, or before it loads, all three views
        // are cleared.
        java.util.List<String> options = review == null ? null : review.getGoodsOption();
        reviewWriter.setText(review == null ? null : review.getWriter());
        // Example: options ["Black", "M"] show as "Black, M".
        reviewOption.setText(options == null ? null : android.text.TextUtils.join(", ", options));
        reviewContents.setText(review == null ? null : review.getContents());
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is used; returning true for it asks the library to schedule a rebind.
        if (localFieldId != 0) return false;
        mDirty = true;
        return true;
    }
}
