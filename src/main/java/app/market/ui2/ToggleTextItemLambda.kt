package app.market.ui2

import io.sentry.compose.SentryModifier
import theme.AppTheme
import app.ui2.AppTypography

class ToggleTextItemLambda(
    @JvmField val hideToggleEnabled: o2.x3_2<Boolean>
) : (y1.e_2, o2.j_2, Int) -> Unit {

    override fun invoke(scope: y1.e_2, composer: o2.j_2, flags: Int) {
        // Passes only with bit 0x10 set and bit 0x01 clear, e.g. 0x10 does, 0x11 does not.
        if (flags and 0x11 == 0x10 && composer.b()) {
            composer.k()
        } else if (!hideToggleEnabled.value) {
            // Reached only when hideToggleEnabled is false; a true value renders nothing for this
            // item.
            val typography = AppTypography.display5
            val accentColor = AppTheme.getSemanticColor(composer).accent
            val modifier = androidx.compose.foundation.layout.g_2.f(androidx.compose.ui.d_2.a_2.b, 1.0f)
            val horizontalPadding = 16f
            // horizontalPadding fills the first and third arguments, so both of them get 16.
            val paddedModifier = androidx.compose.foundation.layout.f_2.i(modifier, horizontalPadding, 24f, horizontalPadding, 8f)
            l2.l7_2.b(
                "찜한 마켓 상품 모아보기",
                SentryModifier.a("<anonymous>").g(paddedModifier), accentColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                typography, composer, 6, 0, 65528
            )
        }
    }
}
