package app.coupon.progress;

import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.ui.unit.IntSize;

/**
 * Ignores both sizes and always returns AnimationSpecKt.c().
 */
public final class MergeAction implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      // These casts throw unless both arguments are IntSize or null.
      IntSize firstSize = (IntSize)first;
      IntSize secondSize = (IntSize)second;
      return AnimationSpecKt.c();
   }
}
