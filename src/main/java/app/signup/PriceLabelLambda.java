/*
 * Recomposition entry that re-runs SignScreenKt.SignChannelCard with the seventeen values captured
 * at construction. These are a String, a PrimaryButtonStyle, nine long values, a Function0, a
 * Modifier, a boolean and an ImageVector, plus two ints for changed and default flags. Each
 * captured value is passed on in constructor order, with the composer and the derived flags placed
 * just before the default flags. The call returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.ui.button.PrimaryButtonStyle;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PriceLabelLambda implements Function2 {
    public final PrimaryButtonStyle $currentTOS;
    public final long $fontSize;
    public final Function0 $force;
    public final boolean $force$inlined;
    public final long $modifier;
    public final long $platform;
    public final long $verification;
    public final long $viewModelFactoryProvider;
    public final long $wasCallerDowngraded;
    public final String $wasDowngraded;
    public final long $wasRequesterDowngraded;
    public final long $wasShared;
    public final long $wasWaitingForHash;
    public final Modifier $wrongAppSignature;
    public final ImageVector $painter;
    public final int $changed;
    public final int $defaultFlags;

    public PriceLabelLambda(String str, PrimaryButtonStyle primaryButtonStyle, long j, long j2, long j3, Function0 function0, Modifier modifier, long j5, long j6, long j7, long j8, long j9, long j10, boolean z3, ImageVector painter, int i2, int i3) {
        this.$wasDowngraded = str;
        this.$currentTOS = primaryButtonStyle;
        this.$modifier = j;
        this.$platform = j2;
        this.$verification = j3;
        this.$force = function0;
        this.$wrongAppSignature = modifier;
        this.$wasShared = j5;
        this.$wasRequesterDowngraded = j6;
        this.$wasCallerDowngraded = j7;
        this.$wasWaitingForHash = j8;
        this.$viewModelFactoryProvider = j9;
        this.$fontSize = j10;
        this.$force$inlined = z3;
        this.$painter = painter;
        this.$changed = i2;
        this.$defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $changed gets the low bit set before updateChangedFlags; for example, 8 becomes 9.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The long values keep their constructor positions whatever their field names are; for
        // example, the third argument j is stored in $modifier and passed third. $defaultFlags
        // goes last, unchanged.
        SignScreenKt.SignChannelCard(this.$wasDowngraded, this.$currentTOS, this.$modifier, this.$platform, this.$verification, this.$force, this.$wrongAppSignature, this.$wasShared, this.$wasRequesterDowngraded, this.$wasCallerDowngraded, this.$wasWaitingForHash, this.$viewModelFactoryProvider, this.$fontSize, this.$force$inlined, this.$painter, composer, iUpdateChangedFlags, this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
