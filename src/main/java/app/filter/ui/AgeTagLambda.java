package app.filter.ui;

import com.meltatec.feature.ably.domain.dto.AgeTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Calls AgeTagFilterRow. The list goes first and the AgeTag, stored as "brands", goes second, as
 * in the constructor.
 */
public final class AgeTagLambda implements Function2 {
    public final List searchFilterState;
    public final AgeTag brands;
    public final Function1 onSelect;
    public final d_2 modifier;
    public final int toggle;

    public AgeTagLambda(List searchFilterState, AgeTag brands, Function1 onSelect, d_2 modifier, int toggle) {
        this.searchFilterState = searchFilterState;
        this.brands = brands;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.toggle = toggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // The lowest bit of toggle is set before m2_2.a, so 4 becomes 5. The result goes last,
        // after the composer.
        int list2 = m2_2.a(this.toggle | 1);
        AgeTagFiltersKt.AgeTagFilterRow(this.searchFilterState, this.brands, this.onSelect, this.modifier, composer, list2);
        return Unit.INSTANCE;
    }
}
