package app.goodsselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l2.k4_2;

// Launches the reload coroutine in the given scope.
public final class LaunchSyncAction implements Function0 {
   public final sb0.m0_2 scope;
   public final k4_2 sheetState;

   /**
    * The sheet state comes first and the scope second.
    */
   public LaunchSyncAction(k4_2 sheetState, sb0.m0_2 scope) {
      this.scope = scope;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      // Each call launches a new coroutine and returns at once, without waiting.
      ReloadCoroutine reload = new ReloadCoroutine(this.sheetState, null);
      sb0.i_2.c(this.scope, null, null, reload, 3);
      return Unit.INSTANCE;
   }
}
