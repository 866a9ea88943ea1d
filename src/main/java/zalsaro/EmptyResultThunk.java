/*
 * Zero-argument function whose result depends on the index given at construction. Index 0 yields
 * Unit, and every other value, negatives included, yields a HomeFragment.
 */
package zalsaro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import app.home.HomeFragment;

import app.injection2.LikeTabFragment;

public final class EmptyResultThunk implements Function0 {
   public EmptyResultThunk(final int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.index) {
      case 0:
         result = Unit.INSTANCE;
         break;
      default:
         KProperty<Object>[] properties = LikeTabFragment.delegatedProperties;
         // A new instance is built on each call, so separate invocations never share one fragment.
         result = new HomeFragment();
      }

      return result;
   }

   public final int index;
}
