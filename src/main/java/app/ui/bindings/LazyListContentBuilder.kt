package app.ui.bindings

import app.ui.badge.TodayEmptyViewKt
import io.sentry.compose.SentryModifier

/**
 * Adds one entry to the lazy column: a full-width box, pushed 160 down, that holds TodayEmptyView
 * wired to onScrollToTop.
 */
class LazyListContentBuilder(
    private val onScrollToTop: () -> Unit
) : Function1<y1.k0_2, Unit> {
    override fun invoke(lazyColumn: y1.k0_2) {
        y1.k0_2.f(
            lazyColumn,
            null,
            null,
            w2.b_2(-403581394, { _: y1.e_2, composer: o2.j_2, changed: Int ->
                if ((changed and 17) == 16 && composer.b()) {
                    composer.k()
                } else {
                    // Fraction 1.0 makes the box full width; 160 is the only non-zero padding
                    // value passed.
                    val boxModifier = SentryModifier.a("<anonymous>").g(
                        androidx.compose.foundation.layout.f_2.j(
                            androidx.compose.foundation.layout.g_2.f(androidx.compose.ui.d_2.a_2.b, 1.0f),
                            0.0f, 160f, 0.0f, 0.0f, 13
                        )
                    )
                    // Box layout node holding the empty view
                    val measurePolicy = w1.h_2.d(a3.d_2.a_2.e, false)
                    // Hash, locals and the materialized modifier are read before composer.i(),
                    // then written into the node in this order: policy, locals, key hash,
                    // modifier.
                    val compoundKeyHash = composer.K()
                    val localMap = composer.d()
                    val materializedModifier = androidx.compose.ui.c_2.c(boxModifier, composer)
                    val nodeFactory = z3.e_2.a_2.b_4
                    if (composer.v() == null) {
                        o2.h_2.b()
                    }
                    composer.i()
                    if (composer.t()) {
                        composer.J(nodeFactory)
                    } else {
                        composer.e()
                    }
                    o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
                    o2.b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
                    val setKeyHash = z3.e_2.a_2.g
                    // The key hash is written only on the composer.t() pass or when the stored
                    // value differs, so an unchanged hash is not rewritten.
                    if (composer.t() || composer.F() != compoundKeyHash) {
                        com.facebook.appevents.r_2.a(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    o2.b4_2.a(materializedModifier, z3.e_2.a_2.d_4, composer)
                    // Emitted between composer.i() and composer.f(), so the empty view is placed
                    // inside this box.
                    TodayEmptyViewKt.todayEmptyView(0, SentryModifier.a("<anonymous>"), onScrollToTop, composer)
                    composer.f()
                }
            }, true),
            3
        )
    }
}
