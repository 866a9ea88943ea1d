package app.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import f2.f_2;
import k4.n0_2;
import m3.b_2;
import o2.Composer;
import o2.m2_2;
import w1.m1_2;

/**
 * Re-invokes SignChannelButtonLayout with all captured values, in constructor order.
 */
public final class PriceRowLambda implements Function2 {
    public final boolean $WhichModifier;
    public final String $amount;
    public final float $argsArray;
    public final long $bool;
    public final long $currentTOS;
    public final n0_2 $element;
    public final long $extensionType;
    public final Function0 $item;
    public final long $iterator;
    public final float $maxNodes;
    public final long $minimumFee;
    public final long $modifier;
    public final f_2 $platform;
    public final float $text;
    public final b_2 $this_forEach;
    public final m1_2 $value;
    public final Modifier $verification;
    public final long $wasWaitingForHash;
    public final long $wrongAppSignature;

    /**
     * With eight long and three float arguments, a reordering compiles silently. The call below
     * passes the fields in exactly this parameter order, and each type must line up with the
     * callee.
     */
    public PriceRowLambda(String str, long j, boolean z3, n0_2 textStyle, long j2, long j3, long j5, m1_2 paddingValues, float f, long j6, float f2, float f3, long j7, f_2 arrangement, Function0 function0, Modifier modifier, long j8, long j9, b_2 painter, int i2) {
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
        // Flags always come from the fixed 1; the composer's incoming int is unboxed and ignored.
        int iUpdateChangedFlags = m2_2.a(1);
        SignScreenKt.SignChannelButtonLayout(this.$amount, this.$minimumFee, this.$WhichModifier, this.$element, this.$currentTOS, this.$wrongAppSignature, this.$wasWaitingForHash, this.$value, this.$text, this.$extensionType, this.$argsArray, this.$maxNodes, this.$modifier, this.$platform, this.$item, this.$verification, this.$iterator, this.$bool, this.$this_forEach, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
