/*
 * Returns EqualityDelegate.DEFAULT on every call, after reading EqualityHolder.DEFAULT_EQUALITY,
 * which initialises EqualityHolder's class if that has not yet happened.
 */
package app.image;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.CompositionLocal;

public final class DefaultPainterProvider implements Function0 {
    @Override
    public final Object invoke() {
        CompositionLocal compositionLocal = EqualityHolder.DEFAULT_EQUALITY;
        return EqualityDelegate.DEFAULT;
    }
}
