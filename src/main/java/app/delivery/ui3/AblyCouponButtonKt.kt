package app.delivery.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.garlatec.android.R

// Content of the AblyCouponButton: the download icon.
val ablyCouponButtonLambda: @Composable ColumnScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.icon_download),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = AppTheme.getSemanticColor().iconTint,
    )
}
