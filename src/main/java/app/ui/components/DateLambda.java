/*
 * Function2 that, given a Composer, calls HeadlineOverlineTimer with nine values captured at
 * construction: five strings, a Date, a List, a no-argument callback and a modifier.
 */
package app.ui.components;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateLambda implements Function2 {
    public final String $body;
    public final Date $currentDate;
    public final String $headline;
    public final List $items;
    public final String $leftText;
    public final Function0 $onClick;
    public final String $title;
    public final Modifier $modifier;
    public final String $url;

    /**
     * Fields are filled in the same order as HeadlineOverlineTimer's parameters, so the first
     * string is its first argument, the Date its fourth and the modifier its ninth.
     */
    public DateLambda(String str, String str2, String str3, Date date, String str4, String str5, List list, Function0 function0, Modifier modifier, int i) {
        this.$url = str;
        this.$title = str2;
        this.$body = str3;
        this.$currentDate = date;
        this.$headline = str4;
        this.$leftText = str5;
        this.$items = list;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer follows the nine captured values, and the changed flags come from
        // updateChangedFlags(1) with bit 0 set, not from the int argument of invoke, which is only
        // unboxed.
        HeadlineOverlineTimerKt.HeadlineOverlineTimer(this.$url, this.$title, this.$body, this.$currentDate, this.$headline, this.$leftText, this.$items, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
