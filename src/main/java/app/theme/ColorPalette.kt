package app.theme

import h3.m1_2

/**
 * ThemeColors picks these by role, not by name: SlateDark backs every blue primary and BlueDark
 * backs contentPositive.
 */
object ColorPalette {

    /**
     * A plain Int, unlike every other entry, which goes through m1_2.d.
     */
    val NoColor: Int =
        0

    // Core
    val White =
        m1_2.d(0xFFFFFFFF)
    /**
     * Every literal here has 0xFF in its top byte, which exceeds Int range, so Kotlin types it as
     * a Long.
     */
    val Black =
        m1_2.d(0xFF000000)

    // Neutral
    val Neutral900 =
        m1_2.d(0xFF1F1F1F) // Text / Dark surfaces
    val Neutral600 =
        m1_2.d(0xFF777777)  // Secondary text
    val Neutral500 =
        m1_2.d(0xFF9E9E9E)  // Tertiary text
    val Neutral300 =
        m1_2.d(0xFFCCCCCC)  // Borders / Disabled
    val Neutral200 =
        m1_2.d(0xFFDDDDDD)  // Secondary border
    val Neutral100 =
        m1_2.d(0xFFEEEEEE)  // Background tertiary
    val Neutral50 =
        m1_2.d(0xFFF5F5F5)  // Background secondary

    // Pink / Red
    val PinkLighter =
        m1_2.d(0xFFFFDFE4)
    val PinkLight =
        m1_2.d(0xFFFFA8AF)  // Secondary pink border
    /**
     * Backs the pink primary background, content and border. DarkColors swaps contentPinkPrimary
     * to PinkLight.
     */
    val Red =
        m1_2.d(0xFFFF5160)  // Pink primary
    val RedMid =
        m1_2.d(0xFFBF3C47)  // Pressed state
    val RedLight =
        m1_2.d(0xFFE21F2C)  // Negative content / border

    // Blue / Slate
    val SlateDark =
        m1_2.d(0xFF2572F7) // Primary blue
    val BlueDark =
        m1_2.d(0xFF6093FC)// Positive content
    val SlateMid =
        m1_2.d(0xFF879AB1) // Secondary slate border
    val SlateLight =
        m1_2.d(0xFF56667D) // Primary slate
    val BlueDeep =
        m1_2.d(0xFF1B55B9) // Blue pressed state
    val SlateBlue =
        m1_2.d(0xFF414C5A) // Slate pressed state
    val BlueLight =
        m1_2.d(0xFFAFC9FD)
    val BlueLightest =
        m1_2.d(0xFFF4F8FF)
    val BlueLighter =
        m1_2.d(0xFFDFE9FE)

    // Orange
    val OrangeLightest =
        m1_2.d(0xFFFFEDD6)
    val OrangeLight =
        m1_2.d(0xFFFEDEB4)
    val Orange =
        m1_2.d(0xFFFEBD69)

    // Indigo
    val IndigoLight =
        m1_2.d(0xFFF2F6FF)
    val Indigo =
        m1_2.d(0xFF6668FF)

    // Slate (light)
    val SlateLightest =
        m1_2.d(0xFFEDF4F9)
    val SlateLighter =
        m1_2.d(0xFFCFDDEE)
    val SlatePale =
        m1_2.d(0xFFA7B9CC)
}
