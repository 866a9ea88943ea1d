/*
 * Holds one composable lambda that draws the more drawable as a white 28dp icon. The icon has no
 * content description, so accessibility services treat it as decorative.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

object MoreIconHolder {
    val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_more),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.White,
        )
    }
}
