package ably.coupon.ui

import androidx.compose.foundation.layout.LayoutWeightElement

import io.sentry.compose.SentryModifier

import kotlin.reflect.KFunction

import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import o2.b4_2
import o2.x3_2
import ob.ButtonColor

public class BottomSheetContent(
  public val state: PreferenceSheet,
  selectedIds: o2.n1_2<List<Int>>,
  selectedIndex: o2.n1_2<Int>,
) : Function3<w1.s_2, o2.j_2, Int, Unit> {
  public val selectedIds: x3_2<List<Int>> = selectedIds
  public val selectedIndex: x3_2<Int> = selectedIndex

  public override fun invoke(
    scope: w1.s_2,
    composer: o2.j_2,
    changed: Int,
  ) {
    // The body is skipped only when changed masked with 0x11 equals 16 and composer.b() holds.
    if ((changed and 0x11) == 16 && composer.b()) {
      composer.k()
    } else {
      val label = SentryModifier.a("Content")
      val modifierCompanion = androidx.compose.ui.d_2.a_2.b
      val fillHeight = androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f)
      val spacing = 16f
      // Mask 13 leaves the first, third and fourth values at their defaults, so only the second
      // value, 16, is applied.
      val modifier = label.g(androidx.compose.foundation.layout.f_2.j(fillHeight, 0.0f, spacing, 0.0f, 0.0f, 13))
      val measurePolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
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
      if (!(1.0f > 0.0)) {
        x1.a_2.a("invalid weight; must be greater than zero")
      }
      // Weight 1 (checked positive above) is set only on the list. The button after it gets no
      // weight.
      val weightModifier = androidx.compose.foundation.layout.g_2.f(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 1.0f)
      // Mask 2 leaves the second value at its default. The others are 16, 16 and 24, leaving room
      // below the last item.
      val contentPadding = androidx.compose.foundation.layout.f_2.b(spacing, 0.0f, spacing, 24f, 2)
      val listState = y1.r0_2.a(0, composer, 0, 3)
      val modifier2 = SentryModifier.a("Content").g(weightModifier)
      composer.o(-1_746_271_574)
      // The cached list content captures all three values, so each one is checked. Dropping one
      // would keep a stale capture.
      val listChanged = composer.H(state) or composer.n(selectedIds) or composer.n(selectedIndex)
      var listContent = composer.F()
      val empty = o2.j_2.a_2.a
      // Rebuild the list content only when its inputs changed
      if (listChanged || listContent === empty) {
        listContent = ImageModifiers(state, selectedIds, selectedIndex)
        composer.A(listContent)
      }
      val composableLambda = listContent as Function1<*, *>
      composer.l()
      y1.d_2.a(modifier2, listState, contentPadding, null, null, null, false, null, composableLambda, composer, 384, 504)
      val viewModel = state.viewModel
      composer.o(5_004_770)
      val viewModelChanged = composer.H(viewModel)
      var onSubmit = composer.F()
      // A new viewModel needs a newly bound onSubmit. Otherwise the stored reference is reused
      // across recompositions.
      if (viewModelChanged || onSubmit === empty) {
        onSubmit = viewModel::onSubmit
        composer.A(onSubmit)
      }
      val submitFunction = onSubmit as KFunction<*>
      composer.l()
      // A full-width button padded by 16, placed after the weighted list.
      PrimaryButton("저장하기", PrimaryButtonStyle.Large, ButtonColor.GRAY, submitFunction as Function0<Unit>, SentryModifier.a("Content").g(androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.g_2.f(modifierCompanion, 1.0f), spacing)), false, false, null, null, composer, 24966, 992)
      composer.f()
    }
  }
}
