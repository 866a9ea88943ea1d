/*
 * Behaves in one of two ways, chosen by type. Type 0 calls startUpdate(0) on an AppUpdateManager
 * target and returns Unit.INSTANCE. Any other type returns the value field of a
 * DeliveryMessageItemType target.
 */
package app.deeplink2;

import app.activity.AppUpdateManager;

import app.goods.DeliveryMessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOrValueSupplier implements Function0 {
   public final int type;
   public final Object target;

   public ResetOrValueSupplier(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.type) {
         case 0:
            ((AppUpdateManager)this.target).startUpdate(0);
            result = Unit.INSTANCE;
            break;
         default:
            result = ((DeliveryMessageItem.DeliveryMessageItemType)this.target).value;
      }

      return result;
   }
}
