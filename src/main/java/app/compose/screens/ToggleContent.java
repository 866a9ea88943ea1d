/*
 * Replays PushPermissionDialog with a stored enabled flag, click handler and modifier on the
 * composer it receives. The flags are always updateChangedFlags(1).
 */
package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ToggleContent implements Function2 {
   /**
    * The flag is final, so showing the dialog with the opposite state needs a new instance.
    */
   public final boolean enabled;
   public final Modifier modifier;
   public final Function0 onClick;

   public ToggleContent(int changed, Modifier modifier, Function0 onClick, boolean enabled) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      ((Integer)changed).intValue();
      // The trailing 0 that follows these flags in the call is a fixed int argument that nothing
      // here changes.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      Modifier dialogModifier = this.modifier;
      Function0 clickAction = this.onClick;
      boolean isEnabled = this.enabled;
      // enabled is passed first in the call. The incoming changed value is
      // unboxed and ignored.
      PushPermissionKt.PushPermissionDialog(isEnabled, clickAction, dialogModifier, currentComposer, flags, 0);
      return Unit.INSTANCE;
   }
}
