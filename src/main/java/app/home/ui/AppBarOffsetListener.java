package app.home.ui;

import com.google.android.material.appbar.AppBarLayout;

import o2.e2_2;

public final class AppBarOffsetListener implements AppBarLayout.h_2 {
    public final e2_2 visibleState;

    public AppBarOffsetListener(e2_2 visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final void a(int offset) {
        // Only offset 0 counts as fully visible; any scroll away gives false.
        boolean isFullyVisible = offset == 0;
        visibleState.setValue(Boolean.valueOf(isFullyVisible));
    }
}
