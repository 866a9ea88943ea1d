/*
 * Shows an empty state as a TitledSheet with a 64dp icon hidden from accessibility, a fixed Korean
 * title and button label, and the caller's onClick.
 */
@file:JvmName("TodayEmptyViewKt")

package app.ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.TitledSheet
import com.garlatec.android.R

@Composable
fun TodayEmptyView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TitledSheet(
        modifier = modifier,
        icon = {
            Image(
                painter = painterResource(R.drawable.icon_empty_fast),
                modifier = Modifier.size(64.dp),
                contentDescription = null,
            )
        },
        title = "오늘출발 상품이 없어요",
        buttonText = "오늘출발 보러가기",
        onClick = onClick,
    )
}
