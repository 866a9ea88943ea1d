/*
 * Offset callback that writes into a Compose state whether the app bar sits at offset zero, which
 * is its fully expanded position.
 */
package app.home.ui;

import com.google.android.material.appbar.AppBarLayout;

import androidx.compose.runtime.MutableState;

public final class AppBarOffsetListener implements AppBarLayout.h_2 {
    public final MutableState visibleState;

    public AppBarOffsetListener(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final void a(int offset) {
        // Any nonzero offset, for example -40 during a collapse, stores false.
        boolean isFullyVisible = offset == 0;
        visibleState.setValue(Boolean.valueOf(isFullyVisible));
    }
}
