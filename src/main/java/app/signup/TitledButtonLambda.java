package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o2.Composer;
import o2.m2_2;

/**
 * Re-invokes OccupyingMobileScreen with the captured label, select callback and modifier.
 */
public final class TitledButtonLambda implements Function2 {
    public final String $label;
    public final Function0 $onSelect;
    public final Modifier $modifier;

    public TitledButtonLambda(int i2, Modifier modifier, String str, Function0 function0) {
        this.$label = str;
        this.$onSelect = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags go first and are always m2_2.a(1); the composer's incoming int is ignored.
        MobileComponentsKt.OccupyingMobileScreen(m2_2.a(1), this.$modifier, this.$label, this.$onSelect, composer);
        return Unit.INSTANCE;
    }
}
