/*
 * Defines the trailing chevron used by filter chips as a composable value whose tint the caller
 * chooses.
 */
package app.velrotia

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

/**
 * Decorative, with no content description, so accessibility services skip it; its size is fixed at
 * 16 dp.
 */
val chevronIcon: @Composable (tint: Color) -> Unit =
    { color2 ->
        Icon(
            painter = painterResource(id = R.drawable.icon_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = color2
        )
    }
