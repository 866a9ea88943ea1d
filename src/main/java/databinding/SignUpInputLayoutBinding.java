/*
 * Wraps the sign-up input layout, giving typed access to its LinearLayout container and EditText.
 * inflate builds it from the layout resource, and bind finds both children by id. Unlike the other
 * view bindings here, the root is kept as a plain View, so any root type is accepted without a
 * cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlatec.android.R;

/**
 * Binding for layout/sign_up_input_layout: holds the views the code reads, with the root that getRoot returns.
 * inflate looks each view up by id and throws, naming the id, when one is missing.
 */
public final class SignUpInputLayoutBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.EditText editText;

    /**
     * Stores the three references as given; no checks are made here.
     */
    public SignUpInputLayoutBinding(@NonNull android.view.View rootView, @NonNull android.widget.LinearLayout container, @NonNull android.widget.EditText editText) {
        this.rootView = rootView;
        this.container = container;
        this.editText = editText;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SignUpInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view is attached by hand, and only when a
        // parent exists.
        View root = inflater.inflate(R.layout.sign_up_input_layout, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpInputLayoutBinding bind(@NonNull View root) {
        // The container is looked up before the edit text, so when both are missing the error
        // names container. A view of the wrong type under either id throws ClassCastException.
        return new SignUpInputLayoutBinding(root,
                (android.widget.LinearLayout) requireView(root, R.id.container),
                (android.widget.EditText) requireView(root, R.id.editText));
    }

    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
