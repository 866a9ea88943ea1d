package theme

import androidx.compose.ui.text.TextStyle
import app.ui2.AppTypography

/** The app typography's title style, as the sign screens name it. */
val TitleTextStyle: TextStyle get() = AppTypography.title

/** The app typography's body style, as the sign screens name it. */
val BodyTextStyle: TextStyle get() = AppTypography.body
