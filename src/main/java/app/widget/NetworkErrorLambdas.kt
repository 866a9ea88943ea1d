/*
 * Holds one composable row body for a widget's network-error state: a weighted text with the error
 * message in the theme error color, then a refresh icon tinted the same color. The row content is
 * created once in the object and passed in by ClickableRoundBox.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.widget

import android.content.Context
import android.graphics.drawable.Icon
import app.theme.TextStyles
import app.theme.ThemeLocals
import com.garlatec.android.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.Text

internal object NetworkErrorLambdas {
    val networkErrorLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-961310538, false, { row: RowScope, composer: Composer, _: Int -> /* Widget network error UI with refresh */
        val modifier = with(row) { GlanceModifier.defaultWeight() }.padding(end = 8.dp)
        composer.startReplaceGroup(-334613235)
        val localContext = androidx.glance.LocalContext
        // The message is read from the Context provided by LocalContext during composition.
        val message = (composer.consume(localContext) as Context).getString(R.string.widget_network_error_msg)
        composer.endReplaceGroup()
        Text(message, modifier, TextStyles.body.copy(color = ThemeLocals.colors(composer).error))

        val tint = ThemeLocals.colors(composer).error
        composer.startReplaceGroup(-1329199812)
        val icon = Icon.createWithResource(composer.consume(localContext) as Context, R.drawable.widget_icon_refresh)
        composer.consume(localContext)
        // Icon.setTint takes an ARGB int, hence the conversion from the theme color.
        val tintedIcon = icon.setTint(androidx.compose.ui.graphics.Color(tint.a).toArgb())
        val image = androidx.glance.ImageProvider(tintedIcon)
        composer.endReplaceGroup()

        ImageKt.a(image, null, 0, null, composer, 48, 28)
    })
}
