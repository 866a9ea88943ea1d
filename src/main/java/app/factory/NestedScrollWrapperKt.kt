package app.factory

import a4.v3_2
import o2.j_2
import o2.m0_2
import o2.y_2
import ui.n0_2

/**
 * Defaults to null, so readers outside a provider get no wrapper.
 */
val LocalNestedScrollWrapper: m0_2<NestedScrollWrapper?> = y_2.c { null }

fun rememberNestedScrollWrapper(listState: n0_2, composer: j_2?): NestedScrollWrapper {
    // composer must be non-null; the !! throws NullPointerException otherwise.
    composer!!.o(-1150344339)
    val interopConnection = v3_2.d(composer)
    composer.o(1849434622)
    // Reuse the remembered wrapper; create and store it only on first composition.
    var remembered = composer.F()
    // A listState passed in later compositions is ignored, so the first one stays bound.
    if (remembered == j_2.a_2.a) {
        remembered = NestedScrollWrapper(interopConnection, listState)
        composer.A(remembered)
    }
    // Anything other than a NestedScrollWrapper in this slot throws ClassCastException.
    val wrapper = remembered as NestedScrollWrapper
    composer.l()
    composer.l()
    return wrapper
}
