/*
 * Captures a ShortCut, its selected flag, a click action and a modifier. On each invocation it
 * hands them, with the given composer, to CategoryThemeContentKt.ShortCutContentBinder, so that
 * shortcut's content is drawn again from the same values.
 */
package app.category.shortcut;

import com.meltatec.feature.ably.domain.dto.component.item.ShortCut;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShortCutContent implements Function2 { public final ShortCut shortCut; public final boolean selected; public final Function0 onClick; public final Modifier modifier; public ShortCutContent(ShortCut shortCut, boolean selected, Function0 onClick, Modifier modifier, int changed) { this.shortCut = shortCut; this.selected = selected; this.onClick = onClick; this.modifier = modifier; }
    /**
     * Casting the second argument to Integer rejects anything else. The flags passed on come from
     * updateChangedFlags(1), not from that argument.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); CategoryThemeContentKt.ShortCutContentBinder(shortCut, selected, onClick, modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
