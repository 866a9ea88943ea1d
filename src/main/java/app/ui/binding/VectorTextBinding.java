/*
 * A binding over a ConstraintLayout root that keeps one VectorTextView. The field named text is
 * set from the constructor's third argument, start, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatec.arch.palette.view.textView.VectorTextView;

import androidx.viewbinding.ViewBinding;

public final class VectorTextBinding implements ViewBinding {
    public final VectorTextView text;
    public final ConstraintLayout rootView;

    public VectorTextBinding(ConstraintLayout rootView, AppCompatImageView text, VectorTextView start) {
        this.rootView = rootView;
        this.text = start;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
