package app.dialog.actions;

import android.app.Activity;

import app.activity.ToastPresenter;
import app.navigation.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowOverlayAction implements Function0 {
   public final Activity activity;
   public final UiEvent.ErrorDialogEvent options;

   public ShowOverlayAction(Activity activity, UiEvent.ErrorDialogEvent options) {
      this.activity = activity;
      this.options = options;
   }

   @Override
   public final Object invoke() {
      ToastPresenter presenter = new ToastPresenter(this.activity);
      UiEvent.ErrorDialogEvent event = this.options;
      // A new ToastPresenter is built on each call. Mask 4 leaves showMessage's third parameter at
      // its default.
      ToastPresenter.showMessage$default(presenter, event.title, event.message, 4);
      return Unit.INSTANCE;
   }
}
