package app.live.ui

import app.ui2.AppTheme
import app.ui2.AppTypography
import l2.l7_2
import o2.b4_2

/**
 * Mode sheet with a title and a row of two options. Only the rehearsal option reads selected.
 */
class RalneniaBroadcastModeSheet(
    val onRehearsalSelect: () -> Unit,
    val selected: Boolean,
    val onLiveSelect: () -> Unit
) : (w1.s_2, o2.j_2, Int) -> Unit {
    override fun invoke(scope: w1.s_2, composer: o2.j_2, changed: Int) {
        // Same bit test as the other sheets: bit 0x10 set and bit 0x01 clear. For example, 16
        // matches and 17 does not.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val titleStyle = AppTypography.display5
            val titleColor = AppTheme.getSemanticColor(composer).textPrimary
            val modifier = androidx.compose.ui.d_2.a_2.b
            l7_2.b(
                "방송 방법을 선택해 주세요",
                androidx.compose.foundation.layout.f_2.h(modifier, 6f, 0f, 2),
                titleColor,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                54,
                0,
                65528
            )

            // Row holding both mode options
            val optionSpacing = w1.b_2.g(8f)
            // The only nonzero padding value is 12 in the second slot, after a width fraction of
            // 1.
            val rowModifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.f(modifier, 1f),
                0f,
                12f,
                0f,
                0f,
                13
            )
            val rowPolicy = w1.s1_2.a(optionSpacing, a3.d_2.a_2.j, composer, 6)
            val keyHash = composer.K()
            val localMap = composer.d()
            val materialized = androidx.compose.ui.c_2.c(rowModifier, composer)
            val nodeConstructor = z3.e_2.a_2.b_4
            // When composer.v() is null, this throws before the row is started, so neither option
            // is composed.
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
            b4_2.a(rowPolicy, z3.e_2.a_2.f, composer)
            b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
            val setKeyHash = z3.e_2.a_2.g
            if (composer.t() || composer.F() != keyHash) {
                com.facebook.appevents.r_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            b4_2.a(materialized, z3.e_2.a_2.d_4, composer)
            ModeOption(
                com.garlatec.android.R.drawable.icon_ralnenia_live_rehearsal,
                "리허설 모드",
                "비공개 모드로\n방송을 진행합니다",
                onRehearsalSelect,
                null,
                selected,
                false,
                composer,
                3462,
                80
            )
            // The live option always passes false in the slot where the rehearsal option takes
            // selected, and true in the next slot, so toggling selected never changes it.
            ModeOption(
                com.garlatec.android.R.drawable.icon_ralnenia_live_broadcast,
                "라이브 모드",
                "고객에게 방송이\n노출됩니다",
                onLiveSelect,
                null,
                false,
                true,
                composer,
                12586374,
                48
            )
            composer.f()
        }
    }
}
