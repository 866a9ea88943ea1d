package goodsdetail.ui;

import com.google.android.material.appbar.AppBarLayout;

import runtime.CoroutineScopeState;

public final class AppBarCollapsedListener implements AppBarLayout.h_2 {
    public final CoroutineScopeState collapsed;

    public AppBarCollapsedListener(CoroutineScopeState collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public final void a(int i) {
        // True only at offset exactly 0, which is the inverse of AppBarExpandedListener.
        this.collapsed.setValue(Boolean.valueOf(i == 0));
    }
}
