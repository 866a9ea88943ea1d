/*
 * Function2 that, given a Composer, calls TitleDateHeader with two strings, a Date, a no-argument
 * callback, a modifier, a boolean and a third string, all captured at construction.
 */
package app.ui.components;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateRangeLambda implements Function2 {
    public final Function0 $church;
    public final Modifier $container;
    public final Date $default;
    public final boolean $tag;
    public final String $text;
    public final String $value;
    public final String $label;

    /**
     * Each argument lands in the field that invoke passes in that position, so constructor order
     * and TitleDateHeader order match one to one.
     */
    public DateRangeLambda(String str, String str2, Date date, Function0 function0, Modifier modifier, boolean z, String str3, int i) {
        this.$value = str;
        this.$text = str2;
        this.$default = date;
        this.$church = function0;
        this.$container = modifier;
        this.$tag = z;
        this.$label = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Changed flags are built from 1, so bit 0 is set, and the int argument of invoke plays no
        // part in them.
        TitleDateHeader.TitleDateHeader(this.$value, this.$text, this.$default, this.$church, this.$container, this.$tag, this.$label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
