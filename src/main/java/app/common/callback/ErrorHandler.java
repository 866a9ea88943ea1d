package app.common.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobKt;

// Reacts to a failure by handing the scaler's scope context to the coroutine helper.
public final class ErrorHandler implements Function1 {
   public final ViewScaler scaler;

   public ErrorHandler(ViewScaler scaler) {
      this.scaler = scaler;
   }

   @Override
   public final Object invoke(Object value) {
      // Any argument that is not a Throwable fails this cast before the helper runs.
      Throwable error = (Throwable)value;
      // The scaler's scope must be set, or this read throws.
      JobKt.cancel(this.scaler.scope.context, null);
      return Unit.INSTANCE;
   }
}
