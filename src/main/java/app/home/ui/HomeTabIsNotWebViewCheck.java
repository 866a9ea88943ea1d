/*
 * Reads a tab list and a current index from two Compose states and returns false only when a tab
 * exists at that index and its type is WEBVIEW; otherwise it returns true.
 */
package app.home.ui;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;
import com.meltatec.feature.ably.domain.entity.config.HomeTabType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class HomeTabIsNotWebViewCheck implements Function0 {
    public final State tabsState;
    public final State indexState;

    public HomeTabIsNotWebViewCheck(MutableState tabsState, MutableState indexState) {
        this.tabsState = tabsState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        List<HomeTab> tabs = (List<HomeTab>) tabsState.getValue();
        // The index state must hold a Number. A negative index, or one past the end such as 3 for
        // a three-tab list, makes getOrNull return null.
        int index = ((Number) indexState.getValue()).intValue();
        HomeTab tab = CollectionsKt.getOrNull(tabs, index);
        if (tab != null) {
            HomeTabType type = tab.getType();
            if (type != null && type == HomeTabType.WEBVIEW) {
                return false;
            }
            return true;
        }
        // A missing tab counts as not being a web view tab, so the result is true.
        return true;
    }
}
