package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltatec.arch.palette.view.textView.VectorTextView;

import p8.a_2;

/**
 * Exposes a VectorTextView as text under a ConstraintLayout root. getRoot returns that
 * ConstraintLayout.
 */
public final class VectorTextBinding implements a_2 {
    public final VectorTextView text;
    public final ConstraintLayout rootView;

    public VectorTextBinding(ConstraintLayout rootView, AppCompatImageView text, VectorTextView start) {
        this.rootView = rootView;
        this.text = start;
    }

    @Override // p8.a_2
    public final View getRoot() {
        return this.rootView;
    }
}
