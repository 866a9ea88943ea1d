package app.theme

import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import g7.d_2
import h3.m1_2
import t6.c_2
import t6.h_2
import t6.q_2
import t6.s_2

object IconTints {
    // Uses the given drawable resource, tinted, as this modifier's background image.
    @Composable
    fun q_2.tintIcon(
        resId: Int,
        tint: d_2 = ThemeLocals.current.bgPrimary
    ): q_2 {
        val icon = Icon.createWithResource(h_2.b_4.current, resId)
        val context = h_2.b_4.current
        // setTint mutates icon and returns that same Icon, so tinted and icon are one object.
        val tinted = icon.setTint(m1_2.i(tint.a))
        return d(c_2.b_2(s_2(tinted)))
    }
}
