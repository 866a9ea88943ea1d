/*
 * Holds the eleven arguments of one SideActionBar.SideActionGroup call and replays that call each
 * time it is invoked with a Composer, returning Unit. Each constructor argument lands in a field
 * that the call reads back in the same position: three callbacks, two booleans, the modifier, four
 * more booleans, then the last callback. Keeping constructor order and call order aligned is what
 * stops two same-typed booleans or callbacks from being swapped unnoticed. The trailing int
 * parameter is not kept.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $focused;
    public final Function0 $onClick;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onLongClick;
    public final boolean $pressed;
    public final boolean $selected;
    public final Modifier $modifier;
    public final boolean $checked;
    public final boolean $visible;

    public ContentLambda(Function0 function0, Function0 function02, Function0 function03, boolean z, boolean z2, Modifier modifier, boolean z3, boolean z4, boolean z5, boolean z6, Function0 function04, int i) {
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$onDismiss = function03;
        this.$enabled = z;
        this.$selected = z2;
        this.$modifier = modifier;
        this.$checked = z3;
        this.$visible = z4;
        this.$pressed = z5;
        this.$focused = z6;
        this.$onConfirm = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a Composer or the second is
        // not a Number.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant 1 through updateChangedFlags, so every replay passes the same
        // flags.
        SideActionBar.SideActionGroup(this.$onClick, this.$onLongClick, this.$onDismiss, this.$enabled, this.$selected, this.$modifier, this.$checked, this.$visible, this.$pressed, this.$focused, this.$onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
