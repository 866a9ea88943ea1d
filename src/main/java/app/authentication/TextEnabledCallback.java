/*
 * Re-runs AddressSelectScreens.SelectableAddress with a captured text, enabled flag, change
 * callback and modifier. It passes the creation-time changed flags, with the low bit set, through
 * updateChangedFlags.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextEnabledCallback implements Function2 {
   public final String text;
   public final boolean enabled;
   public final Function1 onChange;
   public final Modifier modifier;
   /**
    * Bits from the original call; invoke ORs in 1, so 0 becomes 1 and 4 becomes 5.
    */
   public final int changed;

   public TextEnabledCallback(String text, boolean enabled, Function1 onChange, Modifier modifier, int changed) {
      this.text = text;
      this.enabled = enabled;
      this.onChange = onChange;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The invoke-time number is unboxed only as a type check, and its value does not reach
      // SelectableAddress.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      AddressSelectScreens.SelectableAddress(this.text, this.enabled, this.onChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
