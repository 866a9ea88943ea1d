/*
 * Starts a swipe-dismiss animation on demand. Each invoke launches a SwipeDismissCoroutine in the
 * captured CoroutineScope with the animatable, the start and end values, the bounds, the close
 * handler and the delay. It then returns Unit without waiting for the coroutine, so repeated calls
 * launch separate coroutines.
 */
package zalsaro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import animation.Animatable2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import geometry.Bounds;

public final class LaunchMotionAction implements Function0 {
   public LaunchMotionAction(
      final Bounds bounds, final CoroutineScope coroutineScope, final Animatable2 spec, final float startValue,
      final CloseHandler easing, final float endValue, final float delay
   ) {
      this.state = bounds;
      this.scope = coroutineScope;
      this.spec = spec;
      this.startValue = startValue;
      this.easing = easing;
      this.endValue = endValue;
      this.delay = delay;
   }

   @Override
   public final Object invoke() {
      // SwipeDismissCoroutine takes its arguments in a different order from this constructor, with
      // the bounds third, after startValue. launch gets no extra context or start mode.
      kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new SwipeDismissCoroutine(this.spec, this.startValue, this.state, this.easing, this.endValue, this.delay, null), 3, null);
      return Unit.INSTANCE;
   }

   /**
    * Holds the Bounds from the constructor's first parameter; it reaches the coroutine as its
    * third argument.
    */
   public final Bounds state;

   public final CoroutineScope scope;

   public final Animatable2 spec;

   public final float startValue;

   public final CloseHandler easing;

   public final float endValue;

   public final float delay;
}
