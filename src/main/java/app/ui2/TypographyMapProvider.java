package app.ui2;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds a new map on each call; keys are the string style names callers look up.
 */
public final class TypographyMapProvider implements Function0 {
    public TypographyMapProvider() {
    }

    @Override
    public final Object invoke() {
        // Keys and field names do not line up one to one, e.g. "subtitle2" maps to subtitle3 and
        // "subtitle3" to body1, so change them separately; entry order follows this list.
        return MapsKt.mapOf(TuplesKt.to("h1", AppTypography.display1), TuplesKt.to("h2", AppTypography.display2), TuplesKt.to("h3", AppTypography.display3), TuplesKt.to("h4", AppTypography.display4), TuplesKt.to("h5", AppTypography.display5), TuplesKt.to("h1_relaxed", AppTypography.headline1), TuplesKt.to("h2_relaxed", AppTypography.headline2), TuplesKt.to("h3_relaxed", AppTypography.headline3), TuplesKt.to("h4_relaxed", AppTypography.headline4), TuplesKt.to("h5_relaxed", AppTypography.headline5), TuplesKt.to("subtitle1", AppTypography.subtitle1), TuplesKt.to("subtitle1_5", AppTypography.subtitle2), TuplesKt.to("subtitle2", AppTypography.subtitle3), TuplesKt.to("subtitle3", AppTypography.body1), TuplesKt.to("subtitle4", AppTypography.body2), TuplesKt.to("subtitle5", AppTypography.caption1), TuplesKt.to("subtitle6", AppTypography.caption2), TuplesKt.to("subtitle7", AppTypography.caption3), TuplesKt.to("body1", AppTypography.bodyOne), TuplesKt.to("body1_5", AppTypography.bodyOneHalf), TuplesKt.to("body2", AppTypography.bodyTwo), TuplesKt.to("body3", AppTypography.bodyThree), TuplesKt.to("body4", AppTypography.bodyFour), TuplesKt.to("body5", AppTypography.bodyFive), TuplesKt.to("body6", AppTypography.bodySix), TuplesKt.to("body7", AppTypography.bodySeven), TuplesKt.to("body1_relaxed", AppTypography.bodyOneRelaxed), TuplesKt.to("body2_relaxed", AppTypography.bodyTwoRelaxed), TuplesKt.to("body3_relaxed", AppTypography.bodyThreeRelaxed), TuplesKt.to("body4_relaxed", AppTypography.bodyFourRelaxed));
    }
}
