/*
 * Wraps a zero-argument function that yields a Number and returns that result narrowed to an Int,
 * recomputing it on every call.
 */
package app.photoalbum;

import kotlin.jvm.functions.Function0;

public final class IntThunk implements Function0 {
   public IntThunk(final Function0 source) {
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // A non-Number result throws ClassCastException, and a fractional value is truncated, so 2.9
      // becomes 2.
      return ((Number)this.source.invoke()).intValue();
   }

   public final Function0 source;
}
