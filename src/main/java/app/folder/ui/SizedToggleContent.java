/*
 * Defers a showSelectionCheckbox call with a captured checked value, size, modifier and flags, and
 * supplies the Composer on invoke.
 */
package app.folder.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SizedToggleContent implements Function2 {
    public final boolean checked;
    public final float size;
    public final Modifier modifier;
    public final int flags;

    /**
     * The constructor order is size, flags, modifier, checked, and the checked value also goes
     * last in the checkbox call.
     */
    public SizedToggleContent(float size, int flags, Modifier modifier, boolean checked) {
        this.checked = checked;
        this.size = size;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, e.g. 4 becomes 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SelectionCheckbox.showSelectionCheckbox(this.size, a, this.modifier, composer, this.checked);
        return Unit.INSTANCE;
    }
}
