package app.coupon.progress;

import kotlin.jvm.functions.Function2;

import p1.m_2;
import w4.q_2;

/**
 * Ignores both sizes and always returns m_2.c().
 */
public final class MergeAction implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      // These casts throw unless both arguments are q_2 or null.
      q_2 firstSize = (q_2)first;
      q_2 secondSize = (q_2)second;
      return m_2.c();
   }
}
