package ably.coupon.ui

import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier
import kotlin.reflect.KFunction
import l2.l7_2

/**
 * Body of the submit sheet: one titled block per view-model group, then the submit button at the
 * end.
 */
internal class SelectionCompleteContent(
    val sheet: SubmitSheetFragment,
) : Function3<w1.s_2, o2.j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: w1.s_2, composer: o2.j_2, flags: Int) {
        // The work is done unless flags and 0x11 equal 16 and composer.b() holds; in that case
        // only composer.k() runs.
        if ((flags and 0x11) != 16 || !composer.b()) {
            val fragment = sheet
            // The state is read once here and passed to every group's options content, so all
            // groups share the same value.
            val state = l7.b_2.c(fragment.viewModel().selectionState, composer)
            composer.o(-2067067532)
            for (group in fragment.viewModel().groups) {
                val title = group.title
                val titleStyle = app.ui2.AppTypography.titleStyle
                val textColor = app.ui2.AppTheme.colors(composer).textColor
                val titleModifier = androidx.compose.foundation.layout.g_2.f(Modifier, 1.0f)
                // The 16 is used as the title padding and as the left and right padding of the
                // options row, which keeps titles and options aligned.
                val contentPadding = 16f
                l7_2.b(
                    title,
                    androidx.compose.foundation.layout.f_2.f(titleModifier, contentPadding),
                    textColor,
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
                    48,
                    0,
                    65528,
                )
                val horizontalSpacing = w1.b_2.g(8f)
                // The 12 is used both as the vertical spacing between option rows and as the
                // padding below the last row.
                val bottomPadding = 12f
                val verticalSpacing = w1.b_2.g(bottomPadding)
                w1.k0_2.b(
                    androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.g_2.f(Modifier, 1.0f),
                        contentPadding,
                        0.0f,
                        contentPadding,
                        bottomPadding,
                        2,
                    ),
                    horizontalSpacing,
                    verticalSpacing,
                    null,
                    0,
                    0,
                    w2.c_2.c(2065209146, GroupOptionsContent(group, fragment, state), composer),
                    composer,
                    1573302,
                    56,
                )
            }
            composer.l()
            val buttonColor = app.button.ButtonColor.GRAY
            val buttonStyle = app.ui.button.ButtonStyle.SOLID
            val submission = fragment.viewModel()
            composer.o(5004770)
            val changed = composer.H(submission)
            var rememberedValue = composer.F()
            // A new submit reference is made only when the view model instance changed or the
            // stored value is the empty marker; otherwise the stored one is reused.
            if (changed || rememberedValue === o2.j_2.a_2.a) {
                rememberedValue = submission::onClickSubmit
                composer.A(rememberedValue)
            }
            // The stored reference is cast twice, to KFunction here and to () -> Unit at the
            // button.
            val function = rememberedValue as KFunction<*>
            composer.l()
            val buttonModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.g_2.f(Modifier, 1.0f),
                12f,
            )
            app.ui.button.Buttons.Button(
                "\uc120\ud0dd \uc644\ub8cc",
                buttonStyle,
                buttonColor,
                function as () -> Unit,
                SentryModifier.a("Content").then(buttonModifier),
                false,
                false,
                null,
                null,
                composer,
                24966,
                992,
            )
        } else {
            composer.k()
        }
    }
}
