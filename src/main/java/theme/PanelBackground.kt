package theme

import androidx.compose.ui.graphics.Color
import app.ui2.AppColors

/** Dark panel under light text, such as the story auto-link onboarding's caption panel. */
val PanelBackground: Color = AppColors.Grey800
