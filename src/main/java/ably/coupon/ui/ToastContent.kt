package ably.coupon.ui

import com.garlatec.android.R
import h3.m2_2
import io.sentry.compose.SentryModifier
import l2.l7_2
import app.ui2.AppTheme
import app.ui2.AppTypography
import o2.b4_2

public class ToastContent(public val state: HeightInputSheet) : Function3<o1.j0_2, o2.j_2, Int, Unit> {
  public override fun invoke(
    scope: o1.j0_2,
    composer: o2.j_2,
    changed: Int,
  ) {
    // Gap of 10 between the ticket icon and the message text.
    val arrangement = w1.b_2.g(10f)
    val shape = f2.g_2.a()
    val modifierCompanion = androidx.compose.ui.d_2.a_2.b
    // The shape is applied before the 0.6f fill so the fill follows it; 20f and 14f then pad the
    // content inside that fill.
    val background = androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.a_2.b(e3.j_2.a(modifierCompanion,
        shape), h3.k1_2.b(0.6f, h3.k1_2.c), m2_2.a), 20f, 14f)
    val modifier = SentryModifier.a("CustomToast").g(background)
    val measurePolicy = w1.s1_2.a(arrangement, a3.d_2.a_2.k, composer, 54)
    val compositeKeyHash: Int = composer.K()
    val localMap = composer.d()
    val materialized = androidx.compose.ui.c_2.c(modifier, composer)
    val constructor = z3.e_2.a_2.b_4
    if (composer.v() == null) {
      o2.h_2.b()
    }
    composer.i()
    if (composer.t()) {
      composer.J(constructor)
    } else {
      composer.e()
    }
    b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
    b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
    val setCompositeKeyHash = z3.e_2.a_2.g
    if (composer.t() || composer.F() != compositeKeyHash) {
      com.facebook.appevents.r_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
    }
    b4_2.a(materialized, z3.e_2.a_2.d_4, composer)
    q1.z0_2.a(f4.c_2.a(R.drawable.icon_explore_mission_ticket, 0, composer), null, SentryModifier.a("CustomToast").g(androidx.compose.foundation.layout.g_2.o(modifierCompanion, 24f)), null, null, 0.0f, null, composer, 432, 120)
    // A missing ticket still shows the toast, with a count of 0 between the prefix and suffix.
    val ticket = state.uiState.ticket
    // Toast text: prefix, number of tickets, suffix
    val message = v.w0_2.a(if (ticket != null) ticket.count else 0, "교환권 ", "장 획득!")
    val style = AppTypography.body
    val color = AppTheme.colors(composer).contentInverse
    l7_2.b(message, SentryModifier.a("CustomToast"), color, 0L, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
    // The icon and text are emitted between composer.i() and this call, so new content must go
    // above it.
    composer.f()
  }
}
