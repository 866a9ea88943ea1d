/*
 * Click action bound to one MainTab: invoking it hands that tab to onTabSelected and returns Unit,
 * and the tab stays fixed for the life of the instance.
 */
package app.ui.wrapper;

import com.meltatec.feature.ably.domain.entity.config.MainTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainTabSelectAction implements Function0 {
    public final Function1 onTabSelected;
    public final MainTab tab;

    public MainTabSelectAction(Function1 onTabSelected, MainTab tab) {
        this.onTabSelected = onTabSelected;
        this.tab = tab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onTabSelected.invoke(this.tab);
        return Unit.INSTANCE;
    }
}
