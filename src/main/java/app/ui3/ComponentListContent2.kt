package app.ui3

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import componentui.BannerSectionKt
import componentui.ComponentListKt
import composeutil.StateFunction
import io.sentry.compose.SentryModifier
import app.insets.PagerLayoutKt
import app.assembly.ComponentScreenViewModel2

class ComponentListContent2(
    private val host: ContentHost,
    private val listState: y1.n0_2
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o2.j_2
        // When the low two bits of p2 equal 2 and composer.b() is true, the whole body is skipped
        // and only composer.k() runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.b()) {
            composer.k()
        } else {
            SentryModifier.a("<anonymous>")
            // 컬럼 레이아웃 노드
            val columnPolicy = w1.p_2.a(w1.b_2.c, a3.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.K()
            val columnLocals = composer.d()
            val columnModifier = androidx.compose.ui.c_2.c(Modifier, composer)
            val constructor = z3.e_2.a_2.b_4
            // Node emission requires composer.v() to be non-null. Otherwise o2.h_2.b() is called
            // and the method throws.
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            // The same constructor is used for both the column node and the box node.
            if (composer.t()) {
                composer.J(constructor)
            } else {
                composer.e()
            }
            val setMeasurePolicy = z3.e_2.a_2.f
            o2.b4_2.a(columnPolicy, setMeasurePolicy, composer)
            val setLocals = z3.e_2.a_2.e_4
            o2.b4_2.a(columnLocals, setLocals, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash is only written when t() is true or when F() differs from
            // columnKeyHash.
            if (composer.t() || composer.F() != columnKeyHash) {
                com.facebook.appevents.r_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            o2.b4_2.a(columnModifier, setModifier, composer)

            // 가중치 1의 박스 레이아웃 노드
            val tag = SentryModifier.a("<anonymous>")
            val fillModifier = androidx.compose.foundation.layout.g_2.f(Modifier, 1.0f)
            // The weight is the constant 1.0f, so this branch never runs.
            if (!(1.0f > 0.0)) {
                x1.a_2.a("invalid weight; must be greater than zero")
            }
            val boxModifier = tag.then(
                fillModifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            )
            val boxPolicy = w1.h_2.d(a3.d_2.a_2.a, false)
            val boxKeyHash = composer.K()
            val boxLocals = composer.d()
            val boxMaterialized = androidx.compose.ui.c_2.c(boxModifier, composer)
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
            o2.b4_2.a(boxPolicy, setMeasurePolicy, composer)
            o2.b4_2.a(boxLocals, setLocals, composer)
            if (composer.t() || composer.F() != boxKeyHash) {
                com.facebook.appevents.r_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            o2.b4_2.a(boxMaterialized, setModifier, composer)

            val host = this.host
            // The name and JVM signature must match ContentHost's viewModel getter, or the
            // reference resolves to the wrong member.
            val viewModelProperty = ViewModelPropertyReference(
                host, ContentHost::class.java, "viewModel",
                "getViewModel()Lcom/meltatec/feature/ably/viewmodel/viewmodel/component/ComponentListViewModel;", 0
            )
            val listTag = SentryModifier.a("<anonymous>")
            val state = listState
            ComponentListKt.componentList(
                viewModelProperty, listTag, null, state, null, null, null, null, null, composer, 0, 502
            )
            val pagerTag = SentryModifier.a("<anonymous>")
            val bottomEnd = a3.d_2.a_2.i
            // The pager gets the same listState as componentList and is aligned to the bottom end
            // of the box.
            PagerLayoutKt.pagerLayout(
                state,
                pagerTag.then(androidx.compose.foundation.layout.b_2.a.b(Modifier, bottomEnd)),
                0,
                w2.c_2.c(-2001921797, PagerContent(host), composer),
                composer,
                3072
            )
            // The two f() calls match the two i() node openings. The banner section is emitted
            // after the box closes, still inside the column.
            composer.f()

            // 하단 배너
            val screenState = o2.o3_2.b(host.componentViewModel.screen, composer)
            composer.o(5004770)
            val stateChanged = composer.n(screenState)
            // The cached onShow is reused unless screenState changed or the slot still holds the
            // empty marker.
            var onShow = composer.F()
            val empty = o2.j_2.a_2.a
            if (stateChanged || onShow === empty) {
                onShow = StateFunction(screenState, 1)
                composer.A(onShow)
            }
            val onShowFunction = onShow as () -> Unit
            composer.l()
            // A null screen means syroLixBanner is false.
            val screen = screenState.value as ComponentScreen?
            val syroLixBanner = screen?.syroLixBanner ?: false
            val bannerState = host.componentViewModel.bannerState

            val bannerViewModel = host.componentViewModel
            composer.o(5004770)
            // Both banner click references are rebuilt only when host.componentViewModel changes.
            val bannerViewModelChanged = composer.H(bannerViewModel)
            var onClickBanner = composer.F()
            if (bannerViewModelChanged || onClickBanner === empty) {
                onClickBanner = BannerClickReference(
                    0, bannerViewModel, ComponentScreenViewModel2::class.java,
                    "onClickBanner", "onClickBanner()V", 0
                )
                composer.A(onClickBanner)
            }
            composer.l()
            val onClickBannerFunction = onClickBanner as () -> Unit

            val todayViewModel = host.componentViewModel
            composer.o(5004770)
            val todayViewModelChanged = composer.H(todayViewModel)
            var onClickTodayBanner = composer.F()
            if (todayViewModelChanged || onClickTodayBanner === empty) {
                onClickTodayBanner = TodayBannerClickReference(
                    0, todayViewModel, ComponentScreenViewModel2::class.java,
                    "onClickTodayBanner", "onClickTodayBanner()V", 0
                )
                composer.A(onClickTodayBanner)
            }
            composer.l()
            // The banner also gets fill modifier 1.0f but no weight. Only the box above takes the
            // remaining height.
            BannerSectionKt.bannerSection(
                onShowFunction,
                syroLixBanner,
                bannerState,
                onClickBannerFunction,
                onClickTodayBanner as () -> Unit,
                SentryModifier.a("<anonymous>").then(androidx.compose.foundation.layout.g_2.f(Modifier, 1.0f)),
                composer,
                196608
            )
            composer.f()
        }
        return Unit
    }
}
