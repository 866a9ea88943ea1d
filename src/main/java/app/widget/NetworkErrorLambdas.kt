@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.widget

import android.content.Context
import android.graphics.drawable.Icon
import app.theme.TextStyles
import app.theme.ThemeLocals
import b7.d0_2
import b7.v_2
import com.garlatec.android.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.toArgb

internal object NetworkErrorLambdas {
    val networkErrorLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-961310538, { row: d0_2, composer: Composer, _: Int -> /* Widget network error UI with refresh */
        val modifier = v_2.b(row.a(), 8, 0.0F, 11)
        composer.startReplaceGroup(-334613235)
        // One Context lookup supplies both the message string and the refresh icon resource.
        val localContext = androidx.glance.LocalContext
        val message = (composer.consume(localContext) as Context).getString(R.string.widget_network_error_msg)
        composer.endReplaceGroup()
        androidx.glance.text.TextKt.a(message, modifier, f7.d_2.a(TextStyles.body, ThemeLocals.colors(composer).error), 0, composer, 0, 8)

        // The message and the refresh icon both use the theme's error colour, so the error row
        // shows in one colour.
        val tint = ThemeLocals.colors(composer).error
        composer.startReplaceGroup(-1329199812)
        val icon = Icon.createWithResource(composer.consume(localContext) as Context, R.drawable.widget_icon_refresh)
        composer.consume(localContext)
        val tintedIcon = icon.setTint(androidx.compose.ui.graphics.Color(tint.a).toArgb())
        val image = androidx.glance.ImageProvider(tintedIcon)
        composer.endReplaceGroup()

        ImageKt.a(image, null, 0, null, composer, 48, 28)
    }, false)
}
