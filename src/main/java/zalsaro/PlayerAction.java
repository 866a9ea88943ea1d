/*
 * One Function0 type with two behaviours, chosen by index. The target's type must match the index,
 * or the cast throws ClassCastException.
 */
package zalsaro;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.FloatState;

public final class PlayerAction implements Function0 {
   public PlayerAction(final Object target, final int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      // Index 0 needs an ExoPlayer. The seek comes before play, so playback starts again from the
      // default position instead of resuming where it stopped.
      case 0:
         Player player = (ExoPlayer)this.target;
         player.seekToDefaultPosition();
         player.play();
         result = Unit.INSTANCE;
         break;
      // Any other index reads a FloatState and returns its value as a boxed Float rather than
      // Unit.
      default:
         result = ((Number)((FloatState)this.target).getValue()).floatValue();
      }

      return result;
   }

   public final int index;

   public final Object target;

}
