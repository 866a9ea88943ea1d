package app.market.ui

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier
import kotlin.jvm.internal.Lambda
import modifier.ClickModifier
import theme.AppTheme
import app.ui2.AppTypography

/**
 * Builds one row for the entry at index in items. onClick receives that same entry.
 */
class OfficialMarketRow(
    private val items: List<LoggableItem<ProfileInfo.OfficialMarket>>,
    private val borderWidth: Float,
    // 클릭할 때 처리
    private val onClick: (LoggableItem<ProfileInfo.OfficialMarket>) -> Unit,
) : Lambda<Unit>(4), Function4<y1.e_2, Int, o2.j_2, Int, Unit> {

    /**
     * index must lie inside items, or items[index] throws.
     */
    override fun invoke(mod: y1.e_2, index: Int, composer: o2.j_2, changed: Int) {
        var dirty = changed
        // Bits 0x6 of changed belong to mod. When the caller leaves them at 0, they are set to 4
        // or 2 from the composer's answer.
        if ((changed and 6) == 0) {
            dirty = (if (composer.n(mod)) 4 else 2) or changed
        }
        // Bits 0x30 belong to index and are filled in the same way, with 0x20 or 0x10.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.r(index)) 0x20 else 0x10
        }
        // When (dirty and 0x93) equals 0x92, this call may fall through to the else branch and
        // skip the row.
        if (composer.y(dirty and 1, (dirty and 0x93) != 0x92)) {
            val item = items[index]
            composer.o(325554838)
            val sized = androidx.compose.foundation.layout.g_2.r(Modifier, borderWidth)
            val clipped = e3.j_2.a(sized, f2.g_2.b(4f))
            val background = androidx.compose.foundation.a_2.b(clipped, AppTheme.colors(composer).cardBackground, h3.m2_2.a)
            composer.o(-1633490746)
            val invalid = composer.n(onClick) or composer.H(item)
            var remembered = composer.F()
            // The click lambda is rebuilt only when the check on onClick or item reports true, or
            // nothing is stored yet. Otherwise the stored instance is reused, so the click handler
            // keeps its identity across calls.
            if (invalid || remembered === o2.j_2.a_2.a) {
                val action: suspend () -> Unit = { onClick(item) }
                remembered = action
                composer.A(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as suspend () -> Unit
            composer.l()
            val clickable = ClickModifier.clickable(background, true, clickAction)
            val padded = androidx.compose.foundation.layout.f_2.f(clickable, 12f)
            val rowModifier = SentryModifier.a("<anonymous>").then(padded)
            val rowPolicy = w1.s1_2.a(w1.b_2.a, a3.d_2.a_2.k, composer, 48)
            val keyHash = composer.K()
            val localMap = composer.d()
            val materialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            val constructor = z3.e_2.a_2.b_4
            // Row 노드 생성
            if (composer.v() == null) {
                o2.h_2.b()
            }
            composer.i()
            if (composer.t()) {
                composer.J(constructor)
            } else {
                composer.e()
            }
            o2.b4_2.a(rowPolicy, z3.e_2.a_2.f, composer)
            o2.b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
            val setKeyHash = z3.e_2.a_2.g
            if (composer.t() || composer.F() != keyHash) {
                com.facebook.appevents.r_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            o2.b4_2.a(materialized, z3.e_2.a_2.d_4, composer)
            val checkIcon = f4.c_2.a(com.garlatec.android.R.drawable.icon_check, 0, composer)
            val checkTint = AppTheme.colors(composer).checkTint
            val checkModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.g_2.o(Modifier, 16f),
                    AppTheme.colors(composer).checkBackground,
                    f2.g_2.a
                ),
                2f
            )
            l2.y2_2.a(checkIcon, null, SentryModifier.a("<anonymous>").then(checkModifier), checkTint, composer, 48, 0)
            // marketName is placed into the fixed label text as is.
            val text = "공식 ${item.item.marketName} 마켓 바로가기"
            val textStyle = AppTypography.label
            val textModifier = androidx.compose.foundation.layout.f_2.j(Modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
            l2.l7_2.b(
                text, SentryModifier.a("<anonymous>").then(textModifier), 0L, 0L, 0L, null, null, 0L, 2, false, 1, 0,
                textStyle, composer, 48, 3120, 55292
            )
            val chevronIcon = f4.c_2.a(com.garlatec.android.R.drawable.icon_chevron_right, 0, composer)
            val chevronTint = AppTheme.colors(composer).chevronTint
            val chevronModifier = androidx.compose.foundation.layout.g_2.o(
                androidx.compose.foundation.layout.f_2.j(Modifier, 4f, 0.0f, 0.0f, 0.0f, 14),
                12f
            )
            l2.y2_2.a(chevronIcon, null, SentryModifier.a("<anonymous>").then(chevronModifier), chevronTint, composer, 432, 0)
            composer.f()
            composer.l()
        } else {
            composer.k()
        }
    }
}
