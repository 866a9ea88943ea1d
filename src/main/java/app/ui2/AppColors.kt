package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Base color palette used across surfaces, text, and stroke colors.
 */
object AppColors {
  /**
   * Values are packed as 0xAARRGGBB, so a leading FF means fully opaque.
   */
  val White: Color = Color(0xFFFFFFFF)
  val Black: Color = Color(0xFF000000)
  /**
   * An alpha of 0xB2 is 178/255, about 70% opacity over black.
   */
  val ScrimBlack: Color = Color(0xB2000000)

  val Grey50: Color = Color(0xFFF9F9F9)
  val Grey100: Color = Color(0xFFF5F5F5)
  val Grey200: Color = Color(0xFFEEEEEE)
  val Grey300: Color = Color(0xFFDDDDDD)
  val Grey400: Color = Color(0xFFCCCCCC)
  val Grey500: Color = Color(0xFF9E9E9E)
  val Grey600: Color = Color(0xFF777777)
  val Grey700: Color = Color(0xFF424242)
  val Grey800: Color = Color(0xFF1F1F1F)

  val Red50: Color = Color(0xFFFFF4F6)
  val Red100: Color = Color(0xFFFFEFF2)
  val Red200: Color = Color(0xFFFFDFE4)
  val Orange50: Color = Color(0xFFFFA8AF)
  val Red300: Color = Color(0xFFFF5160)
  val Orange100: Color = Color(0xFFE21F2C)
  val Amber100: Color = Color(0xFFBF3C47)
  val Yellow100: Color = Color(0xFFF4F8FF)
  val Lime100: Color = Color(0xFFDFE9FE)
  val Green100: Color = Color(0xFFAFC9FD)
  val Teal100: Color = Color(0xFF6093FC)
  val Blue100: Color = Color(0xFF2573F7)
  val Indigo100: Color = Color(0xFF1B56B9)

  val Cream100: Color = Color(0xFFFFF6EB)

  // Colors created but not kept in any field
  init {
    // Init blocks run in textual order with the property initializers, so this runs after Cream100
    // and before Grey900.
    Color(0xFFFFEDD6)
    Color(0xFFFEDEB4)
    Color(0xFFFEBD69)
    Color(0xFFFE9D1E)
  }

  val Grey900: Color = Color(0xFFF2F6FF)
  val Blue900: Color = Color(0xFFE8E8FF)
  val Navy900: Color = Color(0xFF6668FF)
  val Slate900: Color = Color(0xFFEDF4F9)

  // Color created but not kept in any field
  init {
    Color(0xFFCFDDEE)
  }

  val Green700: Color = Color(0xFFA7B9CC)
  val Teal700: Color = Color(0xFF879BB1)
  val Blue700: Color = Color(0xFF56667D)
  val Indigo700: Color = Color(0xFF414D5A)
  val Orange700: Color = Color(0xFFEC0000)
  val Red700: Color = Color(0xFFF24D4D)
}
