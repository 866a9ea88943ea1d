/*
 * Compose restart lambda that redraws NotMyAccountButton with the stored modifier and action,
 * using the composer it is invoked with.
 */
package bellarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeLabelFunction implements Function2 {

  public final Function0 action;
  public final Modifier modifier;

  /**
   * The changed argument is not stored; invoke always passes the fixed value 49 to
   * updateChangedFlags.
   */
  public ComposeLabelFunction(int changed, Modifier modifier, Function0 action) {
    this.action = action;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).getClass();
    NotMyAccountButtonKt.NotMyAccountButton(this.modifier, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(49));
    return Unit.INSTANCE;
  }
}
