package app.widget

import android.content.Context
import android.graphics.drawable.Icon
import app.theme.TextStyles
import app.theme.ThemeLocals
import b7.d0_2
import b7.v_2
import com.garlatec.android.R
import h3.m1_2
import o2.j_2
import t6.h_2
import t6.s_2
import t6.z_2

internal object NetworkErrorLambdas {
    val networkErrorLambda: w2.b_2 = w2.b_2(-961310538, { row: d0_2, composer: j_2, _: Int -> /* Widget network error UI with refresh */
        val modifier = v_2.b(row.a(), 8, 0.0F, 11)
        composer.o(-334613235)
        // One Context lookup supplies both the message string and the refresh icon resource.
        val localContext = h_2.b_4
        val message = (composer.j(localContext) as Context).getString(R.string.widget_network_error_msg)
        composer.l()
        f7.c_2.a(message, modifier, f7.d_2.a(TextStyles.body, ThemeLocals.colors(composer).error), 0, composer, 0, 8)

        // The message and the refresh icon both use the theme's error colour, so the error row
        // shows in one colour.
        val tint = ThemeLocals.colors(composer).error
        composer.o(-1329199812)
        val icon = Icon.createWithResource(composer.j(localContext) as Context, R.drawable.widget_icon_refresh)
        composer.j(localContext)
        val tintedIcon = icon.setTint(m1_2.i(tint.a))
        val image = s_2(tintedIcon)
        composer.l()

        z_2.a(image, null, 0, null, composer, 48, 28)
    }, false)
}
