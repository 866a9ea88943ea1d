package app.ui2

import com.garlatec.android.R
import h3.k1_2
import o2.b4_2
import o2.j_2

// Notification icon in a box, with a small dot drawn over it when the flag is set
class PreviewCampaignListener(
    @JvmField val hasNotificationPermission: Boolean,
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // All work is skipped, and only composer.k() is called, when the low two bits of changed
        // equal 2 and composer.b() returns true.
        if ((changed and 3) != 2 || !composer.b()) {
            val measurePolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val compositeKeyHash = composer.K()
            val localMap = composer.d()
            val modifierCompanion = androidx.compose.ui.d_2.a_2.b
            val modifier = androidx.compose.ui.c_2.c(modifierCompanion, composer)
            val nodeConstructor = z3.e_2.a_2.b_4
            // A null composer.v() never reaches node creation: o2.h_2.b() runs, then a
            // NullPointerException is thrown.
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(nodeConstructor)
            } else {
                composer.e()
            }
            b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
            b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
            val setCompositeKeyHash = z3.e_2.a_2.g
            // The key hash is written on the t() path, or when F() differs from the hash captured
            // above.
            if (composer.t() || composer.F() != compositeKeyHash) {
                com.facebook.appevents.r_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            b4_2.a(modifier, z3.e_2.a_2.d_4, composer)
            // Throws ClassCastException unless iconTint resolves to a Function0 that returns a
            // k1_2.
            val tint = (composer.j(LocalColors.iconTint) as Function0<*>).invoke() as k1_2
            l2.y2_2.a(
                f4.c_2.a(R.drawable.icon_navigation_notification, 0, composer),
                null,
                null,
                tint,
                composer,
                48,
                4
            )
            // Paired with composer.l() below; both run whether or not the dot is drawn.
            composer.o(1483965214)
            if (hasNotificationPermission) {
                val dotAlignment = a3.d_2.a_2.c
                val dotModifier = androidx.compose.foundation.layout.g_2.o(
                    androidx.compose.foundation.layout.e_2.b(
                        androidx.compose.foundation.layout.b_2.a.b(modifierCompanion, dotAlignment),
                        0,
                        1
                    ),
                    4
                )
                w1.h_2.a(androidx.compose.foundation.a_2.b(dotModifier, AppColors.badgeDot, f2.g_2.a), composer, 0)
            }
            composer.l()
            composer.f()
        } else {
            composer.k()
        }
    }
}
