package app.component.screen

import app.compose.state.RetainedHolderProvider
import app.compose.state.VisibilityModifierKt
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Intrinsics
import o2.b4_2
import o2.j_2
import viewitem.ViewItem
import viewmodel.ComponentType

/**
 * Lazy list item; an item with a visibility callback is wrapped in a box that reports it.
 */
class OptionalItemContent(
    val item: ViewItem<ComponentType, *>,
    val itemContent: w2.b_2,
) : Function3<y1.e_2, j_2, Int, Unit> {
    override fun invoke(itemScope: y1.e_2, composer: j_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val viewItem = item
            val disposable = viewItem.onVisible
            // Items without onVisible skip the wrapping box and render directly.
            if (disposable != null) {
                composer.o(-1582293021)
                val baseModifier = SentryModifier.a("<anonymous>")
                val itemKey = viewItem.key
                val bid = RetainedHolderProvider.provide(composer)
                composer.o(5004770)
                // The adapter is rebuilt only when n(disposable) returns true or nothing is stored
                // yet. Otherwise the stored adapter is reused across recompositions.
                val enabled = composer.n(disposable)
                var remembered: Any? = composer.F()
                if (enabled || remembered == j_2.a_2.a) {
                    // Wraps the Function0 callback so it can be passed where a suspend function is
                    // expected.
                    val adapter = SuspendFunctionAdapter(
                        1,
                        disposable,
                        Intrinsics.Kotlin::class.java,
                        "suspendConversion0",
                        "invoke\$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0,
                    )
                    composer.A(adapter)
                    remembered = adapter
                }
                val content = remembered as Function1<*, *>
                composer.l()
                // trackVisibility gets the item key, the value from RetainedHolderProvider and the
                // remembered callback.
                val composed = baseModifier.g(
                    VisibilityModifierKt.trackVisibility(androidx.compose.ui.d_2.a_2.b, itemKey, bid, content),
                )
                val measurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
                val keyHash = composer.K()
                val localMap = composer.d()
                val modifier = androidx.compose.ui.c_2.c(composed, composer)
                val constructor = z3.e_2.a_2.b_4
                if (composer.v() == null) {
                    o2.h_2.b()
                    throw NullPointerException()
                }
                composer.i()
                if (composer.t()) {
                    composer.J(constructor)
                } else {
                    composer.e()
                }
                b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
                b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
                val setKeyHash = z3.e_2.a_2.g
                if (composer.t() || composer.F() != keyHash) {
                    com.facebook.appevents.r_2.a(keyHash, composer, keyHash, setKeyHash)
                }
                b4_2.a(modifier, z3.e_2.a_2.d_4, composer)
                // The content is emitted inside the box, before f() and the l() that closes the
                // -1582293021 group.
                itemContent.invoke(viewItem, composer, 8)
                composer.f()
                composer.l()
            } else {
                composer.o(-1581926012)
                // This is the same itemContent call, with the same flag 8, as in the wrapped
                // branch.
                itemContent.invoke(viewItem, composer, 8)
                composer.l()
            }
        }
    }
}
