/*
 * Forwards the FeatureManager.Callback completion flag straight to InstrumentManager.c, adding no
 * logic of its own.
 */
package app.facebook.instrument;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class InstrumentStatusCallback implements FeatureManager.Callback {
   @Override
   public final void onCompleted(boolean enabled) {
      InstrumentManager.c(enabled);
   }
}
