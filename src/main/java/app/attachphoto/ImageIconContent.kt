/*
 * Draws the white image icon from a drawable resource at a fixed size, with no content
 * description.
 */
package app.attachphoto

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

/**
 * The size modifier pins the icon to 24dp, whatever the painter's intrinsic size is.
 */
internal val ImageIconContent: @Composable () -> Unit = {
    // 이미지 아이콘
    Icon(
        painterResource(id = R.drawable.ic_round_image_24),
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier.size(24.dp)
    )
}
