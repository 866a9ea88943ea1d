/*
 * Holds the arguments for AddressSelectScreens.AddressList so it can be re-run in the (Composer,
 * Int) form. When invoked with a Composer, it redraws the list with the stored modifier and three
 * callbacks.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DualClickCallback implements Function2 {
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;
   public final Function1 onSelect;
   public final Modifier modifier;

   /**
    * The flags argument is not kept, and invoke always passes 1 through updateChangedFlags
    * instead.
    */
   public DualClickCallback(int flags, Modifier modifier, Function0 onFirstClick, Function0 onSecondClick, Function1 onSelect) {
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
      this.onSelect = onSelect;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Both arguments are cast first, so anything other than a Composer and a Number fails with
      // ClassCastException; the number's value is then discarded.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      AddressSelectScreens.AddressList(this.modifier, this.onFirstClick, this.onSecondClick, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
