/*
 * Callback taking an Animator that fires the listener's dismiss action only when the captured
 * offset is nonzero, and in every case removes the update listener from the swipe view's animator.
 */
package animator;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorCleanup implements Function1 {
   public final float dismissOffset;
   public final SwipeDismissListener listener;

   public AnimatorCleanup(float dismissOffset, SwipeDismissListener listener) {
      this.dismissOffset = dismissOffset;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object arg) {
      Animator animator = (Animator)arg;
      float offset = this.dismissOffset;
      SwipeDismissListener dismissListener = this.listener;
      // Exactly 0.0 skips the dismiss action; -0.0 also compares equal to zero, so it skips too.
      if(offset != 0.0F) {
         dismissListener.getOnDismiss().invoke();
      }

      dismissListener.getSwipeView().animate().setUpdateListener(null);
      return Unit.INSTANCE;
   }
}
