package app.ralrono.sheet;

import com.meltatec.feature.popup.entity.Popup;

import androidx.compose.ui.d_2;

import app.fenvofen.BaseWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

// Recomposition entry that renders the default popup content.
public final class PopupAction2 implements Function2 {
   public final PopupDialogFragment fragment;
   public final Popup popup;
   public final BaseWebView webView;
   public final Function0 onPositive;
   public final Function0 onClose;
   public final d_2 modifier;
   public final int changed;

   public PopupAction2(PopupDialogFragment fragment, Popup popup, BaseWebView webView, Function0 onPositive, Function0 onClose, d_2 modifier, int changed) {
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
      j_2 currentComposer = (j_2)composer;
      ((Integer)changed).intValue();
      // The stored bits are kept: with changed 2, a_2 receives 2 | 1 = 3.
      int flags = m2_2.a(this.changed | 1);
      // Argument order matters: the web view comes between the popup and the positive callback.
      this.fragment.DefaultPopupContent(this.popup, this.webView, this.onPositive, this.onClose, this.modifier, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
