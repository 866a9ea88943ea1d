package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Clip of the small round icons in section headers (the tappable tooltip icon). */
val IconShape: Shape = CircleShape
