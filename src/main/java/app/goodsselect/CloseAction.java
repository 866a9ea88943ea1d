/*
 * Dismiss callback that hides the presenter's loading indicator, but only when a presenter was
 * given. It then tells the listener that the view was dismissed. The presenter may be null, but
 * the listener may not.
 */
package app.goodsselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.filter.sync.StoryProfileListener;
import app.lorsadex.presenter.StoryView;

public final class CloseAction implements Function0 {
   public final StoryView presenter;
   public final StoryProfileListener state;

   public CloseAction(StoryView presenter, StoryProfileListener state) {
      this.presenter = presenter;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      StoryView presenter = this.presenter;
      if (presenter != null) {
         presenter.hideLoading();
      }

      this.state.onDismiss();
      return Unit.INSTANCE;
   }
}
