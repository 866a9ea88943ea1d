/*
 * Pushes a Boolean into a ProduceStateScope on each AppBarLayout offset change: true when the
 * offset is exactly 0, false for any other offset. RemoveAppBarListenerAction2 detaches it.
 */
package goodsdetail.ui;

import com.google.android.material.appbar.AppBarLayout;

import androidx.compose.runtime.ProduceStateScope;

public final class AppBarCollapsedListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProduceStateScope<Boolean> collapsed;

    public AppBarCollapsedListener(ProduceStateScope<Boolean> collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.collapsed.setValue(Boolean.valueOf(i == 0));
    }
}
