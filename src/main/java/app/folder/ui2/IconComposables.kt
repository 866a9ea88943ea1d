/*
 * Holds reusable icon composables stored as lambdas, so callers supply the tint colour when they
 * call them.
 */
package app.folder.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

/**
 * 아이콘 컴포저블 모음
 */
object IconComposables {

    /**
     * Draws a decorative 16dp chevron with no content description, so accessibility services skip
     * it, and uses the caller's tint.
     */
    val chevronDownIcon: @Composable (tintColor: Color) -> Unit = { tintColor ->
        Icon(
            painter = painterResource(R.drawable.icon_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tintColor,
        )
    }

}
