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
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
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
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mImageViewModel;
    @Nullable
    protected java.lang.Object mAdapter;

    public ActivityReviewWritingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root,
                (androidx.core.widget.NestedScrollView) requireView(root, R.id.scrollView),
                (android.widget.LinearLayout) requireView(root, R.id.containerSatisfied),
                (android.widget.LinearLayout) requireView(root, R.id.containerColor),
                (android.widget.LinearLayout) requireView(root, R.id.containerSize),
                (android.widget.EditText) requireView(root, R.id.contentInput));
    }

    protected ActivityReviewWritingBinding(@Nullable DataBindingComponent component, @NonNull View root, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout containerSatisfied, android.widget.LinearLayout containerColor, android.widget.LinearLayout containerSize, android.widget.EditText contentInput) {
        super(component, root, 0);
        this.scrollView = scrollView;
        this.containerSatisfied = containerSatisfied;
        this.containerColor = containerColor;
        this.containerSize = containerSize;
        this.contentInput = contentInput;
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
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    public void setImageViewModel(@Nullable java.lang.Object imageViewModel) {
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
