package app.live.ui

import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.color.ButtonColor
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoRehearsal
import l2.l7_2
import o2.b4_2

/**
 * Rehearsal sheet body with a header, a bordered list of numbered steps and two full-width
 * buttons. All three callbacks are passed through without being called here.
 */
class RalneniaRehearsalSheet(
    val rehearsal: CalvaNoRehearsal,
    val onCopyEntryCode: () -> Unit,
    val onShareLink: () -> Unit,
    val onStart: () -> Unit
) : (w1.s_2, o2.j_2, Int) -> Unit {
    override fun invoke(scope: w1.s_2, composer: o2.j_2, changed: Int) {
        // The test needs bit 0x10 set and bit 0x01 clear. For example, changed = 16 gives 16 and
        // 17 = 16, which matches, while changed = 17 does not.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            // Header column
            val headerSpacing = w1.b_2.g(10f)
            val modifier = androidx.compose.ui.d_2.a_2.b
            val headerFillWidth = androidx.compose.foundation.layout.g_2.f(modifier, 1f)
            val horizontalPadding = 16f
            val verticalPadding = 24f
            // horizontalPadding (16) is passed in the first and third slots and verticalPadding
            // (24) in the second. The fourth slot is 0.
            val headerModifier = androidx.compose.foundation.layout.f_2.j(
                headerFillWidth,
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                0f,
                8
            )
            val headerPolicy = w1.p_2.a(headerSpacing, a3.d_2.a_2.n, composer, 54)
            val headerKeyHash = composer.K()
            val headerLocalMap = composer.d()
            val headerMaterialized = androidx.compose.ui.c_2.c(headerModifier, composer)
            val nodeConstructor = z3.e_2.a_2.b_4
            // When composer.v() is null, this throws before composer.i() and before any measure
            // policy, local map or modifier is set.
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
            val setMeasurePolicy = z3.e_2.a_2.f
            b4_2.a(headerPolicy, setMeasurePolicy, composer)
            val setLocalMap = z3.e_2.a_2.e_4
            b4_2.a(headerLocalMap, setLocalMap, composer)
            val setKeyHash = z3.e_2.a_2.g
            // The key hash read above is written only when composer.t() is true or composer.F()
            // holds a different value.
            if (composer.t() || composer.F() != headerKeyHash) {
                com.facebook.appevents.r_2.a(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            val setModifier = z3.e_2.a_2.d_4
            b4_2.a(headerMaterialized, setModifier, composer)
            val titleStyle = AppTypography.display3
            l7_2.b(
                "리허설 전 확인해주세요",
                null,
                AppTheme.getSemanticColor(composer).textPrimary,
                0L,
                0L,
                null,
                v4.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composer,
                6,
                0,
                65018
            )
            val descriptionStyle = AppTypography.body2
            l7_2.b(
                "리허설은 고객에게 공개되지 않아요\n함께 확인할 사람이 있다면 링크와 코드를 공유해주세요",
                null,
                AppTheme.getSemanticColor(composer).textSecondary,
                0L,
                0L,
                null,
                v4.h_2(3),
                0L,
                0,
                false,
                0,
                0,
                descriptionStyle,
                composer,
                6,
                0,
                65018
            )
            // Ends the header block opened above. Every later block repeats the same open, set and
            // end order, and each end call must stay paired with its block.
            composer.f()

            // Bordered guide column
            val guideSpacing = w1.b_2.g(18f)
            val innerPadding = 20f
            // innerPadding (20) appears in both the innermost and outermost call. Change it
            // together with horizontalPadding and verticalPadding to keep the guide's spacing.
            val guideModifier = androidx.compose.foundation.layout.f_2.g(
                q1.p_2.a(
                    androidx.compose.foundation.layout.g_2.f(
                        androidx.compose.foundation.layout.f_2.g(modifier, horizontalPadding, innerPadding),
                        1f
                    ),
                    1f,
                    AppTheme.getSemanticColor(composer).border,
                    f2.g_2.b(12f)
                ),
                innerPadding,
                verticalPadding
            )
            val startAlignment = a3.d_2.a_2.m
            val guidePolicy = w1.p_2.a(guideSpacing, startAlignment, composer, 6)
            val guideKeyHash = composer.K()
            val guideLocalMap = composer.d()
            val guideMaterialized = androidx.compose.ui.c_2.c(guideModifier, composer)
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
            b4_2.a(guidePolicy, setMeasurePolicy, composer)
            b4_2.a(guideLocalMap, setLocalMap, composer)
            if (composer.t() || composer.F() != guideKeyHash) {
                com.facebook.appevents.r_2.a(guideKeyHash, composer, guideKeyHash, setKeyHash)
            }
            // The step block and the tips loop that follow are placed before the guide block's
            // composer.f() below, so they belong to the guide.
            b4_2.a(guideMaterialized, setModifier, composer)

            // First step with the entry code
            val stepSpacing = 8f
            val firstStepPolicy = w1.p_2.a(w1.b_2.g(stepSpacing), startAlignment, composer, 6)
            val firstStepKeyHash = composer.K()
            val firstStepLocalMap = composer.d()
            val firstStepMaterialized = androidx.compose.ui.c_2.c(modifier, composer)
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
            b4_2.a(firstStepPolicy, setMeasurePolicy, composer)
            b4_2.a(firstStepLocalMap, setLocalMap, composer)
            if (composer.t() || composer.F() != firstStepKeyHash) {
                com.facebook.appevents.r_2.a(firstStepKeyHash, composer, firstStepKeyHash, setKeyHash)
            }
            b4_2.a(firstStepMaterialized, setModifier, composer)
            NumberedLabel(1, "지인에게 링크와 입장 코드를 공유하세요", null, composer, 54)
            // entryCode is read from rehearsal on every run, so a new rehearsal value shows up on
            // the next run.
            val entryCode = rehearsal.entryCode
            EntryCodeDisplay(
                384,
                androidx.compose.foundation.layout.f_2.j(modifier, 34f, 0f, 0f, 0f, 14),
                entryCode,
                onCopyEntryCode,
                composer
            )
            composer.f()
            // composer.o with this fixed number and composer.l below must enclose the whole loop
            // as a pair.
            composer.o(618279150)

            // The remaining steps are numbered from 2
            rehearsalTips.forEachIndexed { index, text ->
                NumberedLabel(index + 2, text, null, composer, 0)
            }

            composer.l()
            composer.f()

            // Button column
            val buttonSpacing = w1.b_2.g(stepSpacing)
            val buttonsModifier = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.g_2.f(modifier, 1f),
                horizontalPadding,
                0f,
                2
            )
            val buttonsPolicy = w1.p_2.a(buttonSpacing, startAlignment, composer, 6)
            val buttonsKeyHash = composer.K()
            val buttonsLocalMap = composer.d()
            val buttonsMaterialized = androidx.compose.ui.c_2.c(buttonsModifier, composer)
            // This is the same value as nodeConstructor, read again.
            val buttonsConstructor = z3.e_2.a_2.b_4
            if (composer.v() == null) {
                o2.h_2.b()
                throw NullPointerException()
            }
            composer.i()
            if (composer.t()) {
                composer.J(buttonsConstructor)
            } else {
                composer.e()
            }
            b4_2.a(buttonsPolicy, z3.e_2.a_2.f, composer)
            b4_2.a(buttonsLocalMap, z3.e_2.a_2.e_4, composer)
            val buttonsSetKeyHash = z3.e_2.a_2.g
            if (composer.t() || composer.F() != buttonsKeyHash) {
                com.facebook.appevents.r_2.a(buttonsKeyHash, composer, buttonsKeyHash, buttonsSetKeyHash)
            }
            b4_2.a(buttonsMaterialized, z3.e_2.a_2.d_4, composer)
            val primaryButtonStyle = PrimaryButtonStyle.Medium
            val buttonColor = ButtonColor.GRAY
            val linkIcon = f4.c_2.a(com.garlatec.android.R.drawable.icon_link_new, 0, composer)
            val shareModifier = androidx.compose.foundation.layout.g_2.f(modifier, 1f)
            // The share button uses ButtonColor.GRAY and the link icon. The start button below
            // uses ButtonColors2.GRAY and no icon.
            PrimaryButton(
                "리허설 링크 공유하기",
                primaryButtonStyle,
                buttonColor,
                onShareLink,
                shareModifier,
                false,
                false,
                linkIcon,
                null,
                composer,
                24966,
                736
            )
            val startButtonColor = ButtonColors2.GRAY
            val startModifier = androidx.compose.foundation.layout.g_2.f(modifier, 1f)
            PrimaryButton(
                "리허설 시작하기",
                primaryButtonStyle,
                startButtonColor,
                onStart,
                startModifier,
                false,
                false,
                null,
                null,
                composer,
                24966,
                992
            )
            // Ends the button block. The sheet has three sibling blocks in order: header, guide
            // and buttons.
            composer.f()
        }
    }
}
