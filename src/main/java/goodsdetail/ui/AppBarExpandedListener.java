/*
 * Pushes a Boolean into a ProduceStateScope on each AppBarLayout offset change: true for any
 * non-zero offset and false only at 0, the inverse of AppBarCollapsedListener.
 * RemoveAppBarListenerAction detaches it.
 */
package goodsdetail.ui;

import com.google.android.material.appbar.AppBarLayout;

import androidx.compose.runtime.ProduceStateScope;

public final class AppBarExpandedListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProduceStateScope<Boolean> expanded;

    public AppBarExpandedListener(ProduceStateScope<Boolean> expanded) {
        this.expanded = expanded;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        this.expanded.setValue(Boolean.valueOf(i != 0));
    }
}
