/*
 * Holds the arguments of one DefaultPopupContent call so the Compose runtime can redraw it. Unlike
 * PopupAction, it carries a web view and has no negative callback. invoke casts the composer,
 * folds the stored changed bits with 1, and forwards the rest unchanged.
 */
package app.ralrono.sheet;

import com.meltatec.feature.popup.entity.Popup;

import androidx.compose.ui.Modifier;

import app.fenvofen.BaseWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition entry that renders the default popup content.
public final class PopupAction2 implements Function2 {
   public final PopupDialogFragment fragment;
   public final Popup popup;
   public final BaseWebView webView;
   public final Function0 onPositive;
   public final Function0 onClose;
   public final Modifier modifier;
   public final int changed;

   public PopupAction2(PopupDialogFragment fragment, Popup popup, BaseWebView webView, Function0 onPositive, Function0 onClose, Modifier modifier, int changed) {
      this.fragment = fragment;
      this.popup = popup;
      this.webView = webView;
      this.onPositive = onPositive;
      this.onClose = onClose;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument must be an Integer, because it is cast and unboxed on the next line
      // even though the result is discarded.
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // For example, a stored changed of 0 gives updateChangedFlags(1), and a stored 2 gives
      // updateChangedFlags(3).
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      this.fragment.DefaultPopupContent(this.popup, this.webView, this.onPositive, this.onClose, this.modifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
