/*
 * Performs one-time member injection when the owning activity's context becomes available.
 */
package app.ui.activity;

import com.garlatec.android.ui.activity.relatedgoods.GoodsListActivity;

import android.content.Context;

public final class GoodsListInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
   public final HiltActivityBase owner;

   public GoodsListInjectCallback(HiltActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      HiltActivityBase activity = this.owner;
      if (!activity.injected) {
         // The flag is set before injecting, so a repeated callback skips injection. The cast to
         // GoodsListActivity throws if the owner is any other subclass.
         activity.injected = true;
         ((GoodsListInjector)activity.generatedComponent()).inject((GoodsListActivity)activity);
      }
   }
}
