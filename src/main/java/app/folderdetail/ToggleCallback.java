/*
 * Re-runs FolderDetailToggleKt.FilterToggleContent with a count, checked and enabled flags, a
 * delivery toggle type, a toggle callback and a modifier. It forwards the creation-time changed
 * flags with the lowest bit forced on.
 */
package app.folderdetail;

import com.meltatec.feature.ably.domain.dto.DeliveryToggleType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleCallback implements Function2 {
   public final int count;
   public final boolean checked;
   public final boolean enabled;
   public final DeliveryToggleType toggleType;
   public final Function0 onToggle;
   public final Modifier modifier;
   /**
    * These bits, not the number passed to invoke, feed updateChangedFlags; 0 becomes 1 after the
    * OR.
    */
   public final int changed;

   /**
    * All fields are final, so the count and both flags are fixed for each instance.
    */
   public ToggleCallback(int count, boolean checked, boolean enabled, DeliveryToggleType toggleType, Function0 onToggle, Modifier modifier, int changed) {
      this.count = count;
      this.checked = checked;
      this.enabled = enabled;
      this.toggleType = toggleType;
      this.onToggle = onToggle;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The second argument is unboxed and discarded.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      FolderDetailToggleKt.FilterToggleContent(this.count, this.checked, this.enabled, this.toggleType, this.onToggle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
