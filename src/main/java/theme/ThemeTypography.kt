package theme

import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle

/**
 * The home-screen widgets' text styles (Glance), at the sizes of the app's typography: Body1 is
 * 13sp bold, Caption1 11sp; the Regular ones at normal weight.
 */
object ThemeTypography {
    val Body1Bold = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold)
    val Caption1Regular = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal)
}
