package app.market.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import image.RemoteImage
import io.sentry.compose.SentryModifier
import app.counter.MarketItemViewModel
import modifier.ClickModifier

class MarketThreeImageCard(
    private val viewModel: MarketItemViewModel,
    isSelected: o2.n1_2<Boolean>,
) : Function2<o2.j_2, Int, Unit> {
    private val isSelected: o2.x3_2<Boolean> = isSelected

    override fun invoke(composer: o2.j_2, flags: Int) {
        // The body runs unless flags and 3 equal 2 and the composer allows skipping.
        if ((flags and 3) != 2 || !composer.b()) {
            val tag = SentryModifier.a("MarketThreeImageCard")
            val shape = f2.g_2.b(4f)
            val clipped = e3.j_2.a(Modifier, shape)
            // 클릭 처리
            composer.o(5004770)
            val model = viewModel
            val changedModel = composer.n(model)
            var rememberedClick = composer.F()
            val empty = o2.j_2.a_2.a
            // The onClickMarket reference is kept for one viewModel. A different viewModel, or an
            // empty slot, stores a new one.
            if (changedModel || rememberedClick === empty) {
                val reference: suspend () -> Unit = model::onClickMarket
                rememberedClick = reference
                composer.A(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = rememberedClick as suspend () -> Unit
            composer.l()
            val cardModifier = tag.then(
                androidx.compose.foundation.layout.g_2.r(
                    ClickModifier.clickable(clipped, true, clickAction),
                    ((composer.j(AndroidCompositionLocals_androidKt.a_6) as Configuration).screenWidthDp * 0.86).toFloat()
                )
            )
            val columnPolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
            val keyHash = composer.K()
            val localMap = composer.d()
            val materialized = androidx.compose.ui.c_2.c(cardModifier, composer)
            val constructor = z3.e_2.a_2.b_4
            // Column 노드 생성
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(constructor)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            o2.b4_2.a(columnPolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            o2.b4_2.a(localMap, setLocals, composer)
            val setKeyHash = z3.e_2.a_2.g
            if (composer.t() || composer.F() != keyHash) {
                com.facebook.appevents.r_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            o2.b4_2.a(materialized, setModifier, composer)
            SentryModifier.a("MarketThreeImageCard")
            val rowPolicy = w1.s1_2.a(w1.b_2.g(2f), a3.d_2.a_2.j, composer, 6)
            val rowKeyHash = composer.K()
            val rowLocalMap = composer.d()
            val rowModifier = androidx.compose.ui.c_2.c(Modifier, composer)
            // 이미지 Row 노드 생성
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(constructor)
            } else {
                composer.e()
            }
            o2.b4_2.a(rowPolicy, setMeasurePolicy, composer)
            o2.b4_2.a(rowLocalMap, setLocals, composer)
            if (composer.t() || composer.F() != rowKeyHash) {
                com.facebook.appevents.r_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            o2.b4_2.a(rowModifier, setModifier, composer)
            composer.o(1816027603)
            // There are always three image slots, whatever the size of goodsImages.
            repeat(3) { i ->
                // 이미지마다 같은 weight 를 주고 0.83 비율로 맞춤
                val goodsImages = viewModel.core.goodsImages
                // A null goodsImages, or fewer than three entries, passes null for the missing
                // slots. Those slots are still rendered and keep their share of the row.
                val url = goodsImages?.getOrNull(i)
                // 0.8333333 is 5/6.
                val ratioModifier = androidx.compose.foundation.layout.a_2.a(Modifier, 0.8333333f, false)
                if (!(1.0f > 0.0)) {
                    x1.a_2.a("invalid weight; must be greater than zero")
                }
                // Every image has weight 1, so the three split the row width equally.
                RemoteImage.render(
                    url, ratioModifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), null,
                    null, null, null, false, null, null, null, composer, 12582912, 0, 8060
                )
            }
            composer.l()
            composer.f()
            val core = viewModel.core
            // isSelected is read on each run and handed to MarketInfoSection as a plain Boolean.
            val booleanValue = isSelected.value
            composer.o(5004770)
            val changedFollow = composer.n(viewModel)
            var rememberedFollow = composer.F()
            // Same rule as the click reference: onClickToFollow is rebound only for a new
            // viewModel or an empty slot.
            if (changedFollow || rememberedFollow === empty) {
                val reference: (Boolean) -> Unit = viewModel::onClickToFollow
                rememberedFollow = reference
                composer.A(rememberedFollow)
            }
            @Suppress("UNCHECKED_CAST")
            val clickToFollow = rememberedFollow as (Boolean) -> Unit
            composer.l()
            // Receives the current core and selection on every run, with the stored follow
            // handler.
            MarketInfoSection.render(core, booleanValue, clickToFollow, composer, 0)
            composer.f()
        } else {
            composer.k()
        }
    }
}
