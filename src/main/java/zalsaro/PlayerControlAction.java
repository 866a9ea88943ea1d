/*
 * Index-selected action over an untyped target. Index 0 pauses an ExoPlayer, index 1 pushes the
 * Capture step onto a BackStackNavigator, and any other index returns whether a State's integer
 * value equals 3. A target of the wrong type throws ClassCastException.
 */
package zalsaro;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coupon.list.BackStackNavigator;
import app.coupon.list.BackStackStep;

import androidx.compose.runtime.State;

public final class PlayerControlAction implements Function0 {
   public PlayerControlAction(final Object target, final int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         ((ExoPlayer)this.target).pause();
         result = Unit.INSTANCE;
         break;
      case 1:
         ((BackStackNavigator)this.target).push(BackStackStep.Capture);
         result = Unit.INSTANCE;
         break;
      default:
         // The value is truncated through intValue, so a State holding 3.7 also gives true, while
         // 2 or 4 gives false.
         int value = ((Number)((State)this.target).getValue()).intValue();
         if(value == 3) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   public final int index;

   public final Object target;

}
