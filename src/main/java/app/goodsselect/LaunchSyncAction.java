/*
 * Each invoke builds a new ReloadCoroutine for the stored sheet state. It launches that coroutine
 * in the stored scope and returns Unit at once, without waiting for it.
 */
package app.goodsselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material3.SheetState;

// Launches the reload coroutine in the given scope.
public final class LaunchSyncAction implements Function0 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final SheetState sheetState;

   public LaunchSyncAction(SheetState sheetState, kotlinx.coroutines.CoroutineScope scope) {
      this.scope = scope;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      ReloadCoroutine reload = new ReloadCoroutine(this.sheetState, null);
      // The mask 3 tells launch$default to use the default context and start mode, so the two
      // nulls are only filler for them.
      kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, reload, 3, null);
      return Unit.INSTANCE;
   }
}
