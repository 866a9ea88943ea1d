/*
 * On each call, reads the wrapped Animatable's value afresh and returns it as a boxed Float. A
 * value that is not numeric makes the cast throw.
 */
package app.coupon.progress;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Animatable;

public final class FloatValueSupplier implements Function0 {
   public final Animatable animatable;

   public FloatValueSupplier(Animatable animatable) {
      this.animatable = animatable;
   }

   @Override
   public final Object invoke() {
      return ((Number)this.animatable.getValue()).floatValue();
   }
}
