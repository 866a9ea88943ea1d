package app.widget

import app.theme.ThemeLocals
import androidx.compose.runtime.Composer
import androidx.glance.appwidget.CircularProgressIndicator

internal object WidgetLambdas {
    /**
     * The first branch runs only when the low two bits of changed equal 2 and composer.skipping is
     * true.
     */
    val contentLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-303001156, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CircularProgressIndicator(color = ThemeLocals.colors(composer).indicator)
        }
    })
}
