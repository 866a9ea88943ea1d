/*
 * Holds a list of items, a one-argument click callback and a Modifier, and invoking it with a
 * Composer renders RecommendKeywordSection from them.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeywordListContent implements Function2 {
    public final Function1 $onClick;
    public final List $items;
    public final Modifier $modifier;

    public KeywordListContent(List items, Function1 onClick, Modifier modifier, int changed) {
        this.$items = items;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The stored list reference is handed on directly, and the flags are fixed at
        // updateChangedFlags(1) whatever changed value reaches invoke or the constructor.
        RecommendKeywordSectionKt.RecommendKeywordSection(this.$items, this.$onClick, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
