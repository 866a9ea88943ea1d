/*
 * Builds a new map on every call, from string style keys to text styles read from the
 * AppTypography singleton. The map has thirty entries. h1 to h5 map to the display styles, and the
 * relaxed h keys map to the headline styles. The subtitle keys map to the subtitle, body and
 * caption styles. The body keys map to the BodyOne to BodySeven styles plus four relaxed styles.
 */
package app.ui2;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class TypographyMapProvider implements Function0 {
    public TypographyMapProvider() {
    }

    @Override
    public final Object invoke() {
        // After subtitle1 the key numbers and getter numbers differ. subtitle1_5 reads
        // getSubtitle2 and subtitle2 reads getSubtitle3. subtitle3 to subtitle7 read Body1, Body2,
        // then Caption1 to Caption3. mapOf keeps insertion order, so iteration follows the order
        // of the pairs listed here.
        return MapsKt.mapOf(TuplesKt.to("h1", AppTypography.INSTANCE.getDisplay1()), TuplesKt.to("h2", AppTypography.INSTANCE.getDisplay2()), TuplesKt.to("h3", AppTypography.INSTANCE.getDisplay3()), TuplesKt.to("h4", AppTypography.INSTANCE.getDisplay4()), TuplesKt.to("h5", AppTypography.INSTANCE.getDisplay5()), TuplesKt.to("h1_relaxed", AppTypography.INSTANCE.getHeadline1()), TuplesKt.to("h2_relaxed", AppTypography.INSTANCE.getHeadline2()), TuplesKt.to("h3_relaxed", AppTypography.INSTANCE.getHeadline3()), TuplesKt.to("h4_relaxed", AppTypography.INSTANCE.getHeadline4()), TuplesKt.to("h5_relaxed", AppTypography.INSTANCE.getHeadline5()), TuplesKt.to("subtitle1", AppTypography.INSTANCE.getSubtitle1()), TuplesKt.to("subtitle1_5", AppTypography.INSTANCE.getSubtitle2()), TuplesKt.to("subtitle2", AppTypography.INSTANCE.getSubtitle3()), TuplesKt.to("subtitle3", AppTypography.INSTANCE.getBody1()), TuplesKt.to("subtitle4", AppTypography.INSTANCE.getBody2()), TuplesKt.to("subtitle5", AppTypography.INSTANCE.getCaption1()), TuplesKt.to("subtitle6", AppTypography.INSTANCE.getCaption2()), TuplesKt.to("subtitle7", AppTypography.INSTANCE.getCaption3()), TuplesKt.to("body1", AppTypography.INSTANCE.getBodyOne()), TuplesKt.to("body1_5", AppTypography.INSTANCE.getBodyOneHalf()), TuplesKt.to("body2", AppTypography.INSTANCE.getBodyTwo()), TuplesKt.to("body3", AppTypography.INSTANCE.getBodyThree()), TuplesKt.to("body4", AppTypography.INSTANCE.getBodyFour()), TuplesKt.to("body5", AppTypography.INSTANCE.getBodyFive()), TuplesKt.to("body6", AppTypography.INSTANCE.getBodySix()), TuplesKt.to("body7", AppTypography.INSTANCE.getBodySeven()), TuplesKt.to("body1_relaxed", AppTypography.INSTANCE.getBodyOneRelaxed()), TuplesKt.to("body2_relaxed", AppTypography.INSTANCE.getBodyTwoRelaxed()), TuplesKt.to("body3_relaxed", AppTypography.INSTANCE.getBodyThreeRelaxed()), TuplesKt.to("body4_relaxed", AppTypography.INSTANCE.getBodyFourRelaxed()));
    }
}
