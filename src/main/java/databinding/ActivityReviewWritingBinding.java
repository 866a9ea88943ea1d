/*
 * Keeps a review form in step with a view model in both directions. User input flows from the
 * radio-group and text listeners into the view model's LiveData. LiveData changes flow back
 * through onFieldChange, which marks the binding dirty so that executeBindings copies the values
 * into the views. The codes map, filled in the constructor, translates between radio button ids
 * and rating codes in both directions. Until setViewModel supplies a ReviewWritingViewModel, every
 * listener finds no form and does nothing; equality checks on each write let a round trip settle
 * instead of looping.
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
 * Binding for layout/activity_review_writing: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. The form is bound both ways to the view model (ReviewWritingViewModel): its ratings (the
 * radio buttons' codes) and its text; the submit button sends it with the attached photos (ImageViewModel),
 * reporting to the screen's (the lifecycle owner's) validation and submit observers.
 */
public class ActivityReviewWritingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout containerSatisfied;
    @NonNull
    public final android.widget.LinearLayout containerColor;
    @NonNull
    public final android.widget.LinearLayout containerSize;
    @NonNull
    public final android.widget.EditText contentInput;
    /**
     * Only a ReviewWritingViewModel is used; formViewModel yields null for any other value, which
     * makes the listeners, submit and executeBindings do nothing.
     */
    @Nullable
    protected java.lang.Object mViewModel;
    /**
     * Read only when submit is clicked; when it is not an ImageViewModel or its list is null, an
     * empty list is sent.
     */
    @Nullable
    protected java.lang.Object mImageViewModel;
    @Nullable
    protected java.lang.Object mAdapter;

    /** Whether the form shows older values than the view model's. */
    private boolean mDirty = true;

    /** Each radio button's rating code. */
    private final java.util.Map<Integer, Integer> codes = new java.util.HashMap<>();

    public ActivityReviewWritingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.core.widget.NestedScrollView) requireView(root, R.id.scrollView),
                (android.widget.LinearLayout) requireView(root, R.id.containerSatisfied),
                (android.widget.LinearLayout) requireView(root, R.id.containerColor),
                (android.widget.LinearLayout) requireView(root, R.id.containerSize),
                (android.widget.EditText) requireView(root, R.id.contentInput));
    }

    protected ActivityReviewWritingBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout containerSatisfied, android.widget.LinearLayout containerColor, android.widget.LinearLayout containerSize, android.widget.EditText contentInput) {
        // Four tracked LiveData slots, registered in setViewModel: 0 content, 1 eval, 2 colour
        // rate, 3 size rate.
        super(component, root, 4);
        this.scrollView = scrollView;
        this.containerSatisfied = containerSatisfied;
        this.containerColor = containerColor;
        this.containerSize = containerSize;
        this.contentInput = contentInput;
        // Tags the root with this binding so the view can be mapped back to it.
        setRootTag(root);
        // Button ids from all three groups share one map, so each id must be unique across the
        // groups; a checked id with no entry is ignored by the listener.
        codes.put(R.id.evalGood, com.garlatec.android.domain.dto.ReviewEval.GOOD.getCode());
        codes.put(R.id.evalBad, com.garlatec.android.domain.dto.ReviewEval.BAD.getCode());
        codes.put(R.id.colorDark, com.garlatec.android.domain.dto.ReviewColor.DARK.getCode());
        codes.put(R.id.colorSame, com.garlatec.android.domain.dto.ReviewColor.SAME.getCode());
        codes.put(R.id.colorBright, com.garlatec.android.domain.dto.ReviewColor.BRIGHT.getCode());
        codes.put(R.id.sizeSmall, com.garlatec.android.domain.dto.ReviewSize.SMALL.getCode());
        codes.put(R.id.sizeFit, com.garlatec.android.domain.dto.ReviewSize.FIT.getCode());
        codes.put(R.id.sizeBig, com.garlatec.android.domain.dto.ReviewSize.BIG.getCode());
        // Each container is cast to RadioGroup, so a layout where one is a plain LinearLayout
        // fails here with ClassCastException. One listener serves all three groups, and ratingOf
        // picks the target LiveData by which group fired.
        for (android.widget.LinearLayout group : new android.widget.LinearLayout[] {containerSatisfied, containerColor, containerSize}) {
            ((android.widget.RadioGroup) group).setOnCheckedChangeListener((radioGroup, checkedId) -> {
                viewmodel.ReviewWritingViewModel viewModel = formViewModel();
                // clearCheck reports checkedId -1, which has no entry in codes, so clearing a
                // group leaves the view model's rating unchanged.
                if (viewModel != null && codes.containsKey(checkedId)) ratingOf(viewModel, radioGroup).setValue(codes.get(checkedId));
            });
        }
        contentInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable text) {
                viewmodel.ReviewWritingViewModel viewModel = formViewModel();
                // Skips the write when the text already matches, as it does right after
                // executeBindings sets it, so setText does not echo back into the LiveData.
                if (viewModel != null && !text.toString().equals(viewModel.getContent().getValue())) viewModel.getContent().setValue(text.toString());
            }
        });
        root.findViewById(R.id.submitButton).setOnClickListener(view -> {
            viewmodel.ReviewWritingViewModel viewModel = formViewModel();
            // Submission needs both a ReviewWritingViewModel and a lifecycle owner that is
            // ReviewWritingActivity, since the two observers come from that screen; otherwise the
            // click is ignored.
            if (viewModel == null || !(getLifecycleOwner() instanceof com.garlatec.android.ui.activity.review.ReviewWritingActivity)) return;
            com.garlatec.android.ui.activity.review.ReviewWritingActivity screen = (com.garlatec.android.ui.activity.review.ReviewWritingActivity) getLifecycleOwner();
            java.util.List<String> images = mImageViewModel instanceof viewmodel.ImageViewModel
                    ? ((viewmodel.ImageViewModel) mImageViewModel).getImages().getValue() : null;
            // A null image list becomes an empty one, so submit always receives a list.
            viewModel.submit(images == null ? java.util.Collections.emptyList() : images,
                    screen.getReviewValidationObserver(), screen.getReviewSubmitObserver());
        });
    }

    @Nullable
    private viewmodel.ReviewWritingViewModel formViewModel() {
        return mViewModel instanceof viewmodel.ReviewWritingViewModel ? (viewmodel.ReviewWritingViewModel) mViewModel : null;
    }

    /** The view model's rating that [group] chooses. */
    private androidx.lifecycle.MutableLiveData<Integer> ratingOf(viewmodel.ReviewWritingViewModel viewModel, View group) {
        if (group == containerSatisfied) return viewModel.getEval();
        // Any group other than the first two maps to the size rating, so this relies on being
        // called only with the three containers.
        return group == containerColor ? viewModel.getColorRate() : viewModel.getSizeRate();
    }

    /** Checks the radio button of [group] whose code is [code]; none for no code. */
    private void check(android.widget.LinearLayout group, @Nullable Integer code) {
        android.widget.RadioGroup radioGroup = (android.widget.RadioGroup) group;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View button = radioGroup.getChildAt(i);
            // Matches a button by its id through codes, so buttons without a code never match. A
            // button that is already checked is left alone.
            if (code != null && code.equals(codes.get(button.getId()))) {
                if (radioGroup.getCheckedRadioButtonId() != button.getId()) radioGroup.check(button.getId());
                return;
            }
        }
        // A null code clears the group; a code that matches no button leaves the current check as
        // it is.
        if (code == null && radioGroup.getCheckedRadioButtonId() != View.NO_ID) radioGroup.clearCheck();
    }

    @NonNull
    public static ActivityReviewWritingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewWritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_review_writing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewWritingBinding bind(@NonNull View root) {
        return new ActivityReviewWritingBinding(null, root);
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        viewmodel.ReviewWritingViewModel form = formViewModel();
        // Moves each slot's observation from the old LiveData to the new one; a value that is not
        // a form unregisters all four, so later changes in the old model no longer mark this
        // binding dirty.
        updateLiveDataRegistration(0, form == null ? null : form.getContent());
        updateLiveDataRegistration(1, form == null ? null : form.getEval());
        updateLiveDataRegistration(2, form == null ? null : form.getColorRate());
        updateLiveDataRegistration(3, form == null ? null : form.getSizeRate());
        mDirty = true;
        // The scheduled executeBindings pulls the new model's current values into the views.
        requestRebind();
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setImageViewModel(@Nullable java.lang.Object imageViewModel) {
        // Only stored; the image list is read at click time, so replacing this before the click is
        // enough.
        this.mImageViewModel = imageViewModel;
    }

    @Nullable
    public java.lang.Object getImageViewModel() {
        return this.mImageViewModel;
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
    }

    @Nullable
    public java.lang.Object getAdapter() {
        return this.mAdapter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so hasPendingBindings turns false even when there is no form and nothing
        // is written.
        mDirty = false;
        viewmodel.ReviewWritingViewModel form = formViewModel();
        if (form == null) return;
        String content = form.getContent().getValue();
        // Null content counts as empty text, so an empty field is not rewritten. Only a real
        // difference calls setText, whose change then reaches afterTextChanged and stops at its
        // equality check.
        if (!(content == null ? "" : content).equals(contentInput.getText().toString())) contentInput.setText(content);
        check(containerSatisfied, form.getEval().getValue());
        check(containerColor, form.getColorRate().getValue());
        check(containerSize, form.getSizeRate().getValue());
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
        // A change in any of the four registered LiveData marks the form dirty, and returning true
        // lets the base class schedule a rebind.
        mDirty = true;
        return true;
    }
}
