package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class EmptyContent implements Function2 {
   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // Takes no captured arguments. The footer gets only the low flag bit.
      EventPromotionCouponKt.CouponFooter(ChangedFlags.updateChangedFlags(1), currentComposer);
      return Unit.INSTANCE;
   }
}
