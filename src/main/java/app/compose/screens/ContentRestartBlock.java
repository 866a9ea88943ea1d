/*
 * Replays MyCouponCountRoundButton with a stored count, click handler and flag word on the
 * composer it is given. Each invoke works out fresh flags from the stored word.
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentRestartBlock implements Function2 {
   public final int flags;
   public final Function0 onClick;
   public final int value;

   public ContentRestartBlock(int value, int flags, Function0 onClick) {
      this.value = value;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // OR-ing in 1 sets the lowest bit whatever value was stored. For example, stored flags of 6
      // become 7 before updateChangedFlags is applied.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      int count = this.value;
      Function0 clickAction = this.onClick;
      CouponComposablesKt.MyCouponCountRoundButton(count, clickAction, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
