/*
 * Holds the arguments of one SquarePopupContent call so the Compose runtime can redraw it. invoke
 * casts the composer and folds the stored changed bits into the flags. It then forwards the popup,
 * its positive, negative and close callbacks, and the modifier.
 */
package app.ralrono.sheet;

import com.meltatec.feature.popup.entity.Popup;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition entry that renders the square popup content.
public final class PopupAction implements Function2 {
   public final PopupDialogFragment fragment;
   public final Popup popup;
   public final Function0 onPositive;
   public final Function0 onNegative;
   public final Function0 onClose;
   public final Modifier modifier;
   public final int changed;

   public PopupAction(PopupDialogFragment fragment, Popup popup, Function0 onPositive, Function0 onNegative, Function0 onClose, Modifier modifier, int changed) {
      this.fragment = fragment;
      this.popup = popup;
      this.onPositive = onPositive;
      this.onNegative = onNegative;
      this.onClose = onClose;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The composer must be a Composer, and the second argument must be an Integer for the
      // unboxing on the next line; otherwise it throws ClassCastException.
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // For example, a stored changed of 4 becomes 4 | 1 = 5 before updateChangedFlags. The
      // changed value passed to invoke plays no part.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.fragment.SquarePopupContent(this.popup, this.onPositive, this.onNegative, this.onClose, this.modifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
