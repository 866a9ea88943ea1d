package ixmerio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.AppColors
import app.designsystem.AppTheme
import app.ui2.AppTypography

/**
 * Holds two composable item contents for the replay list: a timeline header and a spacer.
 */
object ReplayItems {

    val timelineItemContent = w2.b_2(
        1526275635,
        ReplayTimelineItem,
        false
    )

    /**
     * Header row: title text and a grey divider, spaced by 12.
     */
    object ReplayTimelineItem : Function3<y1.e_2, Composer, Int, Unit> {
        override fun invoke(scope: y1.e_2, composer: Composer, changed: Int) {
            // Compose skip check: if no argument changed and the composer allows skipping, reuse
            // the previous output instead of emitting again.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Layout node holding the title text and a divider, spaced by 12
                val measurePolicy = w1.s1_2.a(w1.b_2.g(12), a3.d_2.a_2.k, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = androidx.compose.ui.c_2.c(Modifier, composer)
                val factory = z3.e_2.a_2.b_4
                if (composer.applier == null) {
                    o2.h_2.b()
                }
                // Every startReusableNode must be matched by the endNode at the bottom; emitting
                // without that pairing unbalances the composition.
                composer.startReusableNode()
                // The node is created on first insertion; on recomposition the existing node is
                // reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, composition locals, key hash and modifier are applied in
                // this order, as Compose layouts expect.
                o2.b4_2.a(measurePolicy, z3.e_2.a_2.f, composer)
                o2.b4_2.a(localMap, z3.e_2.a_2.e_4, composer)
                val setCompositeKeyHash = z3.e_2.a_2.g
                // The key hash is written only on insertion or when the remembered value differs,
                // so unchanged recompositions skip the write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    com.facebook.appevents.r_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                o2.b4_2.a(modifier, z3.e_2.a_2.d_4, composer)
                l2.l7_2.b(
                    "\uc601\uc0c1 \ud0c0\uc784\ub77c\uc778", null, AppTheme.getSemanticColor(composer).r, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, AppTypography.headline5, composer, 6, 0, 65530
                )
                // The divider spans the full width below the title.
                val dividerModifier = androidx.compose.foundation.layout.g_2.h(Modifier.fillMaxWidth(1.0f), 1)
                w1.h_2.a(
                    dividerModifier.background(AppColors.Grey200, h3.m2_2.a),
                    composer,
                    0
                )
                composer.endNode()
            }
        }
    }

    val spacerItemContent = w2.b_2(
        -941192622,
        ReplaySpacerItem,
        false
    )

    /**
     * Emits a single spacer and nothing else.
     */
    object ReplaySpacerItem : Function3<y1.e_2, Composer, Int, Unit> {
        override fun invoke(scope: y1.e_2, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                w1.h_2.a(w1.l2_2.a(Modifier), composer, 0)
            }
        }
    }
}
