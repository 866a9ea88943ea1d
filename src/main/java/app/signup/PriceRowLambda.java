/*
 * Recomposition entry that re-runs SignScreenKt.SignChannelButtonLayout with nineteen values
 * captured at construction. These are a String, eight long values, a boolean, a TextStyle,
 * PaddingValues, three floats, a RoundedCornerShape, a Function0, a Modifier and an ImageVector.
 * The composer from invoke is passed through, the flags are updateChangedFlags(1), and the call
 * returns Unit.
 */
package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;

public final class PriceRowLambda implements Function2 {
    public final boolean $WhichModifier;
    public final String $amount;
    public final float $argsArray;
    public final long $bool;
    public final long $currentTOS;
    public final TextStyle $element;
    public final long $extensionType;
    public final Function0 $item;
    public final long $iterator;
    public final float $maxNodes;
    public final long $minimumFee;
    public final long $modifier;
    public final RoundedCornerShape $platform;
    public final float $text;
    public final ImageVector $this_forEach;
    public final PaddingValues $value;
    public final Modifier $verification;
    public final long $wasWaitingForHash;
    public final long $wrongAppSignature;

    /**
     * Parameters are stored in fields whose names do not follow their types or positions; for
     * example, the RoundedCornerShape goes into $platform and j9 into $bool. invoke passes them on
     * in constructor order.
     */
    public PriceRowLambda(String str, long j, boolean z3, TextStyle textStyle, long j2, long j3, long j5, PaddingValues paddingValues, float f, long j6, float f2, float f3, long j7, RoundedCornerShape arrangement, Function0 function0, Modifier modifier, long j8, long j9, ImageVector painter, int i2) {
        this.$amount = str;
        this.$minimumFee = j;
        this.$WhichModifier = z3;
        this.$element = textStyle;
        this.$currentTOS = j2;
        this.$wrongAppSignature = j3;
        this.$wasWaitingForHash = j5;
        this.$value = paddingValues;
        this.$text = f;
        this.$extensionType = j6;
        this.$argsArray = f2;
        this.$maxNodes = f3;
        this.$modifier = j7;
        this.$platform = arrangement;
        this.$item = function0;
        this.$verification = modifier;
        this.$iterator = j8;
        this.$bool = j9;
        this.$this_forEach = painter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is unboxed but does not reach the flags; a non-Number value there
        // throws ClassCastException.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SignScreenKt.SignChannelButtonLayout(this.$amount, this.$minimumFee, this.$WhichModifier, this.$element, this.$currentTOS, this.$wrongAppSignature, this.$wasWaitingForHash, this.$value, this.$text, this.$extensionType, this.$argsArray, this.$maxNodes, this.$modifier, this.$platform, this.$item, this.$verification, this.$iterator, this.$bool, this.$this_forEach, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
