/*
 * Binds activity_sign_up and its nested input rows. Six rows are SignUpInputLayoutBinding
 * instances, each made by binding the view found under its id, while the scroll view and four
 * LinearLayout sections are held directly. The public constructor resolves and binds every child
 * before the protected one stores them, so the order of the argument list decides which missing id
 * is reported first. The two variables are held for callers and have no effect on the views.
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
 * Binding for layout/activity_sign_up: inflates it and holds the views the code reads. getRoot returns the
 * inflated root. Variables are held as set; the layout binds no expressions, so executeBindings has
 * nothing to do.
 */
public class ActivitySignUpBinding extends ViewDataBinding {
    /**
     * Each nested binding wraps the view at its id; that row's own views are reached through it,
     * not through this binding.
     */
    @NonNull
    public final databinding.SignUpInputLayoutBinding phoneLayout;
    @NonNull
    public final databinding.SignUpInputLayoutBinding emailLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final databinding.SignUpInputLayoutBinding passwordLayout;
    @NonNull
    public final databinding.SignUpInputLayoutBinding passwordConfirmLayout;
    @NonNull
    public final databinding.SignUpInputLayoutBinding nameLayout;
    @NonNull
    public final databinding.SignUpInputLayoutBinding verifyCodeLayout;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;
    @NonNull
    public final android.widget.LinearLayout birthLayout;
    @NonNull
    public final android.widget.LinearLayout agreementLayout;
    @NonNull
    public final android.widget.LinearLayout genderLayout;
    /**
     * Stored and returned as given, with no cast, so any type is accepted; mForm below behaves the
     * same way.
     */
    @Nullable
    protected java.lang.Object mViewModel;
    @Nullable
    protected java.lang.Object mForm;

    public ActivitySignUpBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // For each row, requireView runs before that row's bind, so a missing id throws
        // NullPointerException, and an exception inside bind stops construction the same way.
        this(component, root,
                databinding.SignUpInputLayoutBinding.bind(requireView(root, R.id.phoneLayout)),
                databinding.SignUpInputLayoutBinding.bind(requireView(root, R.id.emailLayout)),
                (androidx.core.widget.NestedScrollView) requireView(root, R.id.scrollView),
                databinding.SignUpInputLayoutBinding.bind(requireView(root, R.id.passwordLayout)),
                databinding.SignUpInputLayoutBinding.bind(requireView(root, R.id.passwordConfirmLayout)),
                databinding.SignUpInputLayoutBinding.bind(requireView(root, R.id.nameLayout)),
                databinding.SignUpInputLayoutBinding.bind(requireView(root, R.id.verifyCodeLayout)),
                (android.widget.LinearLayout) requireView(root, R.id.bodyLayout),
                (android.widget.LinearLayout) requireView(root, R.id.birthLayout),
                (android.widget.LinearLayout) requireView(root, R.id.agreementLayout),
                (android.widget.LinearLayout) requireView(root, R.id.genderLayout));
    }

    protected ActivitySignUpBinding(@Nullable DataBindingComponent component, @NonNull View root, databinding.SignUpInputLayoutBinding phoneLayout, databinding.SignUpInputLayoutBinding emailLayout, androidx.core.widget.NestedScrollView scrollView, databinding.SignUpInputLayoutBinding passwordLayout, databinding.SignUpInputLayoutBinding passwordConfirmLayout, databinding.SignUpInputLayoutBinding nameLayout, databinding.SignUpInputLayoutBinding verifyCodeLayout, android.widget.LinearLayout bodyLayout, android.widget.LinearLayout birthLayout, android.widget.LinearLayout agreementLayout, android.widget.LinearLayout genderLayout) {
        // Zero observable slots, so changes inside the nested rows never reach this binding's
        // onFieldChange.
        super(component, root, 0);
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.scrollView = scrollView;
        this.passwordLayout = passwordLayout;
        this.passwordConfirmLayout = passwordConfirmLayout;
        this.nameLayout = nameLayout;
        this.verifyCodeLayout = verifyCodeLayout;
        this.bodyLayout = bodyLayout;
        this.birthLayout = birthLayout;
        this.agreementLayout = agreementLayout;
        this.genderLayout = genderLayout;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only when attachToParent is true and parent is not null.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View root) {
        return new ActivitySignUpBinding(null, root);
    }

    /**
     * Throws NullPointerException naming the missing resource, stopping construction before any
     * field is set.
     */
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Stores only; no rebind is requested.
     */
    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public java.lang.Object getViewModel() {
        return this.mViewModel;
    }

    /**
     * Stores only; the form is not pushed into any row.
     */
    public void setForm(@Nullable java.lang.Object form) {
        this.mForm = form;
    }

    @Nullable
    public java.lang.Object getForm() {
        return this.mForm;
    }

    /**
     * False for every id, so the generic path never stores mViewModel or mForm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The callers set this binding's variables through their setters only.
        return false;
    }

    /**
     * Never calls into the nested row bindings, so each row's bindings run on their own.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own state is consulted, and it keeps none, so this is false even if
        // a nested row has pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
