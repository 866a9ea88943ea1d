/*
 * On each invoke, shows a toast on the stored activity using the error event's title resource and
 * message. It returns Unit, so it fits a Function0<Unit> callback slot.
 */
package app.dialog.actions;

import android.app.Activity;

import app.activity.ToastPresenter;
import app.navigation.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOverlayAction implements Function0<Unit> {
   public final Activity activity;
   public final UiEvent.ErrorDialogEvent options;

   public ShowOverlayAction(Activity activity, UiEvent.ErrorDialogEvent options) {
      this.activity = activity;
      this.options = options;
   }

   @Override
   public final Unit invoke() {
      ToastPresenter presenter = new ToastPresenter(this.activity);
      UiEvent.ErrorDialogEvent event = this.options;
      // A new ToastPresenter is built on each call; the offset and length keep their defaults.
      presenter.showToast(event.getTitleRes(), event.getMessage());
      return Unit.INSTANCE;
   }
}
