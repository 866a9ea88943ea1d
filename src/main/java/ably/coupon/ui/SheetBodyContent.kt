package ably.coupon.ui

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composer

/**
 * Sheet body that collects the view model's state flow and renders it under a SheetConfig built
 * with true.
 */
internal class SheetBodyContent(
    val sheet: DismissableSheetFragment,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, flags: Int) {
        // This skips only when flags and 0x11 equal 16 and composer.skipping holds.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = sheet
            val state = fragment.viewModel().stateHolder.stateFlow.collectAsStateWithLifecycle()
            androidx.compose.runtime.CompositionLocalProvider(
                app.factory.SheetLocals.LocalSheetConfig.a(app.factory.SheetConfig(true)),
                androidx.compose.runtime.internal.rememberComposableLambda(-1638570531, SheetStateContent(fragment, state), composer),
                composer,
                56,
            )
        }
    }
}
