/*
 * Function1 that takes a boxed Integer and returns its negation, so 5 gives -5.
 */
package app.photoalbum;

import kotlin.jvm.functions.Function1;

public final class NegateInt implements Function1 {
   @Override
   public final Object invoke(final Object value) {
      // A non-Integer argument throws ClassCastException.
      return -((Integer)value).intValue();
   }
}
