package app.factory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.lazy.LazyListState

/**
 * Defaults to null, so readers outside a provider get no wrapper.
 */
val LocalNestedScrollWrapper: ProvidableCompositionLocal<NestedScrollWrapper?> = staticCompositionLocalOf { null }

fun rememberNestedScrollWrapper(listState: LazyListState, composer: Composer?): NestedScrollWrapper {
    // composer must be non-null; the !! throws NullPointerException otherwise.
    composer!!.startReplaceGroup(-1150344339)
    val interopConnection = NestedScrollInteropConnectionKt.d(composer)
    composer.startReplaceGroup(1849434622)
    // Reuse the remembered wrapper; create and store it only on first composition.
    var remembered = composer.rememberedValue()
    // A listState passed in later compositions is ignored, so the first one stays bound.
    if (remembered == Composer.Empty) {
        remembered = NestedScrollWrapper(interopConnection, listState)
        composer.updateRememberedValue(remembered)
    }
    // Anything other than a NestedScrollWrapper in this slot throws ClassCastException.
    val wrapper = remembered as NestedScrollWrapper
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    return wrapper
}
