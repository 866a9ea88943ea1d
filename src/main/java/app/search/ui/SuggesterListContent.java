/*
 * Holds a SuggesterList, an item-click callback and a Modifier, and invoking it with a Composer
 * renders the list through SuggesterViews.INSTANCE.
 */
package app.search.ui;

import com.garlatec.android.domain.dto.search.SuggesterList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuggesterListContent implements Function2 {
    public final Function1 $onItemClick;
    public final SuggesterList $suggesterList;
    public final Modifier $modifier;

    public SuggesterListContent(SuggesterList suggesterList, Function1 onItemClick, Modifier modifier, int changed) {
        this.$suggesterList = suggesterList;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // A literal 0 follows the flags, which are fixed at updateChangedFlags(1), as the last
        // argument; this call goes through the INSTANCE object rather than a static method.
        SuggesterViews.INSTANCE.renderSuggesterList(this.$suggesterList, this.$onItemClick, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
