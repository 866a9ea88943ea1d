package app.theme

/**
 * ThemeColors picks these by role, not by name: SlateDark backs every blue primary and BlueDark
 * backs contentPositive.
 */
object ColorPalette {

    /**
     * A plain Int, unlike every other entry, which goes through ColorKt.d.
     */
    val NoColor: Int =
        0

    // Core
    val White =
        androidx.compose.ui.graphics.Color(0xFFFFFFFF)
    /**
     * Every literal here has 0xFF in its top byte, which exceeds Int range, so Kotlin types it as
     * a Long.
     */
    val Black =
        androidx.compose.ui.graphics.Color(0xFF000000)

    // Neutral
    val Neutral900 =
        androidx.compose.ui.graphics.Color(0xFF1F1F1F) // Text / Dark surfaces
    val Neutral600 =
        androidx.compose.ui.graphics.Color(0xFF777777)  // Secondary text
    val Neutral500 =
        androidx.compose.ui.graphics.Color(0xFF9E9E9E)  // Tertiary text
    val Neutral300 =
        androidx.compose.ui.graphics.Color(0xFFCCCCCC)  // Borders / Disabled
    val Neutral200 =
        androidx.compose.ui.graphics.Color(0xFFDDDDDD)  // Secondary border
    val Neutral100 =
        androidx.compose.ui.graphics.Color(0xFFEEEEEE)  // Background tertiary
    val Neutral50 =
        androidx.compose.ui.graphics.Color(0xFFF5F5F5)  // Background secondary

    // Pink / Red
    val PinkLighter =
        androidx.compose.ui.graphics.Color(0xFFFFDFE4)
    val PinkLight =
        androidx.compose.ui.graphics.Color(0xFFFFA8AF)  // Secondary pink border
    /**
     * Backs the pink primary background, content and border. DarkColors swaps contentPinkPrimary
     * to PinkLight.
     */
    val Red =
        androidx.compose.ui.graphics.Color(0xFFFF5160)  // Pink primary
    val RedMid =
        androidx.compose.ui.graphics.Color(0xFFBF3C47)  // Pressed state
    val RedLight =
        androidx.compose.ui.graphics.Color(0xFFE21F2C)  // Negative content / border

    // Blue / Slate
    val SlateDark =
        androidx.compose.ui.graphics.Color(0xFF2572F7) // Primary blue
    val BlueDark =
        androidx.compose.ui.graphics.Color(0xFF6093FC)// Positive content
    val SlateMid =
        androidx.compose.ui.graphics.Color(0xFF879AB1) // Secondary slate border
    val SlateLight =
        androidx.compose.ui.graphics.Color(0xFF56667D) // Primary slate
    val BlueDeep =
        androidx.compose.ui.graphics.Color(0xFF1B55B9) // Blue pressed state
    val SlateBlue =
        androidx.compose.ui.graphics.Color(0xFF414C5A) // Slate pressed state
    val BlueLight =
        androidx.compose.ui.graphics.Color(0xFFAFC9FD)
    val BlueLightest =
        androidx.compose.ui.graphics.Color(0xFFF4F8FF)
    val BlueLighter =
        androidx.compose.ui.graphics.Color(0xFFDFE9FE)

    // Orange
    val OrangeLightest =
        androidx.compose.ui.graphics.Color(0xFFFFEDD6)
    val OrangeLight =
        androidx.compose.ui.graphics.Color(0xFFFEDEB4)
    val Orange =
        androidx.compose.ui.graphics.Color(0xFFFEBD69)

    // Indigo
    val IndigoLight =
        androidx.compose.ui.graphics.Color(0xFFF2F6FF)
    val Indigo =
        androidx.compose.ui.graphics.Color(0xFF6668FF)

    // Slate (light)
    val SlateLightest =
        androidx.compose.ui.graphics.Color(0xFFEDF4F9)
    val SlateLighter =
        androidx.compose.ui.graphics.Color(0xFFCFDDEE)
    val SlatePale =
        androidx.compose.ui.graphics.Color(0xFFA7B9CC)
}
