/*
 * Easing that maps an animation fraction onto OnboardAnimationConstants.bounceCurve. It treats the
 * samples as evenly spaced points across 0..1 and returns the linear interpolation between the two
 * samples on either side of the fraction.
 */
package sticker.animation;

import kotlin.ranges.RangesKt;

import androidx.compose.animation.core.Easing;

import androidx.compose.ui.util.MathHelpersKt;

public final class CurveEasing implements Easing {
   // Interpolates linearly between neighbouring samples of the bounce curve.
   @Override
   public final float transform(final float fraction) {
      float[] bounceCurve = OnboardAnimationConstants.bounceCurve;
      // Clamping pins out-of-range fractions to the curve's ends. With 5 samples, a fraction of
      // 0.6 gives position 2.4, which means segment 2 and weight 0.4.
      final float position = RangesKt.coerceIn(fraction, 0.0F, 1.0F) * (bounceCurve.length - 1);
      // The cap makes fraction 1.0 (position 4 with 5 samples) use segment 3 with weight 1.0,
      // returning the last sample instead of reading past the array. The curve needs at least two
      // samples.
      final int segment = RangesKt.coerceAtMost((int)position, bounceCurve.length - 2);
      final float start = bounceCurve[segment];
      return MathHelpersKt.lerp(start, bounceCurve[segment + 1], position - segment);
   }
}
