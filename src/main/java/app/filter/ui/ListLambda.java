package app.filter.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls RelatedSearchFilter with the stored modifier, items and content. The m2_2.a(1) result goes
 * first, ahead of the modifier, to match that call's parameter order.
 */
public final class ListLambda implements Function2 {
    public final List items;
    public final d_2 modifier;
    public final Function2 content;

    public ListLambda(int i, d_2 modifier, List items, Function2 content) {
        this.items = items;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        RelatedSearchFilterKt.RelatedSearchFilter(m2_2.a(1), this.modifier, this.items, this.content, composer);
        return Unit.INSTANCE;
    }
}
