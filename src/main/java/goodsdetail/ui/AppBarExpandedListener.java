package goodsdetail.ui;

import com.google.android.material.appbar.AppBarLayout;

import runtime.CoroutineScopeState;

public final class AppBarExpandedListener implements AppBarLayout.h_2 {
    public final CoroutineScopeState expanded;

    public AppBarExpandedListener(CoroutineScopeState expanded) {
        this.expanded = expanded;
    }

    @Override
    public final void a(int i) {
        // True for any nonzero offset. False only at exactly 0.
        this.expanded.setValue(Boolean.valueOf(i != 0));
    }
}
