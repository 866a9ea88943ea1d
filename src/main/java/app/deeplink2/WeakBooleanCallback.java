/*
 * Passes each Boolean to a Function1 that is held only through a WeakReference. Once the reference
 * is cleared, calls do nothing and still return Unit.INSTANCE.
 */
package app.deeplink2;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeakBooleanCallback implements Function1<Boolean, Unit> {
   public final WeakReference callbackRef;

   public WeakBooleanCallback(WeakReference callbackRef) {
      this.callbackRef = callbackRef;
   }

   @Override
   public final Unit invoke(Boolean value) {
      // A null value throws here on unboxing, before the callback is looked up.
      value.booleanValue();
      Function1 callback = (Function1)this.callbackRef.get();
      if (callback != null) {
         callback.invoke(value);
      }
      return Unit.INSTANCE;
   }
}
