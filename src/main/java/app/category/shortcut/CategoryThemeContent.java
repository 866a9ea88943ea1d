/*
 * Holds the arguments of one call to CategoryThemeContentKt.CategoryThemeContentBinder and replays
 * that call each time it is invoked with a composer. The binder can therefore run again with the
 * same expanded flag, callbacks, theme, items and modifier.
 */
package app.category.shortcut;

import com.meltatec.feature.ably.domain.dto.component.body.CategoryTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CategoryThemeContent implements Function2 { public final boolean expanded; public final Function1 onExpandChange; public final CategoryTheme theme; public final List items; public final Function1 onItemClick; public final Modifier modifier; public CategoryThemeContent(boolean expanded, Function1 onExpandChange, CategoryTheme theme, List items, Function1 onItemClick, Modifier modifier, int changed) { this.expanded = expanded; this.onExpandChange = onExpandChange; this.theme = theme; this.items = items; this.onItemClick = onItemClick; this.modifier = modifier; }
    /**
     * The second argument must be a non-null Integer, or the cast throws. Its value is otherwise
     * ignored, and the flags are rebuilt from the constant 1.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); CategoryThemeContentKt.CategoryThemeContentBinder(expanded, this.onExpandChange, theme, items, onItemClick, modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
