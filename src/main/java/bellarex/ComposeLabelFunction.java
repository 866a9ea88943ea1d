package bellarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Recomposition lambda for NotMyAccountButton with the captured modifier and action.
 */
public final class ComposeLabelFunction implements Function2 {

  public final Function0 action;
  public final androidx.compose.ui.d_2 modifier;

  public ComposeLabelFunction(int changed, androidx.compose.ui.d_2 modifier, Function0 action) {
    this.action = action;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).getClass();
    // Uses the fixed flag value 49; the constructor's changed argument is not stored.
    NotMyAccountButtonKt.NotMyAccountButton(ChangedFlags.update(49), this.modifier, this.action, composer);
    return Unit.INSTANCE;
  }
}
