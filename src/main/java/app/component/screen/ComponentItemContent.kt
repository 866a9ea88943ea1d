package app.component.screen

import com.meltatec.feature.ably.viewmodel.state.ProxyState
import io.sentry.compose.SentryModifier
import o2.b4_2
import o2.j_2
import placeholder.ProxyPlaceholder
import progress.LoadingIndicator
import viewitem.ViewItem
import viewmodel.ComponentType

/**
 * Lazy list item that shows the loading content while the proxy is loading and the
 * proxied items in a column otherwise.
 */
class ComponentItemContent(
    val state: ViewItem<ComponentType, *>,
    val itemContent: w2.b_2,
) : Function3<y1.e_2, j_2, Int, Unit> {
    override fun invoke(itemScope: y1.e_2, composer: j_2, changed: Int) {
        // The first branch runs only when bit 0x10 of changed is set, bit 0x01 is clear (for
        // example 16 or 18) and b() returns true.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            // The cast throws ClassCastException if the item's data is not a ProxyState.
            val proxyState = state.data as ProxyState
            val isLoading = l7.b_2.c(proxyState.loading.isLoading, composer)
            val items = l7.b_2.c(proxyState.items, composer)
            SentryModifier.a("<anonymous>")
            val measurePolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
            val keyHash = composer.K()
            val localMap = composer.d()
            val modifier = androidx.compose.ui.c_2.c(androidx.compose.ui.d_2.a_2.b, composer)
            val constructor = z3.e_2.a_2.b_4
            // A null v() ends the call with NullPointerException before any of the setup below
            // runs.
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
            // isLoading.value must be a Boolean. Each branch pairs o(...) with l() under its own
            // key, so the loading and list layouts stay apart.
            if (isLoading.value as Boolean) {
                composer.o(524748109)
                ProxyPlaceholder.show(proxyState.placeholder, SentryModifier.a("<anonymous>"), composer, 0)
                LoadingIndicator.show(0, 1, SentryModifier.a("<anonymous>"), composer)
                composer.l()
            } else {
                composer.o(524951562)
                // Each item sits inside an I(...)/L() pair keyed by viewItem.key. An empty list
                // emits nothing.
                for (viewItem in items.value as List<ViewItem<*, *>>) {
                    composer.I(-121184135, viewItem.key)
                    itemContent.invoke(viewItem, composer, 8)
                    composer.L()
                }
                composer.l()
            }
            composer.f()
        }
    }
}
