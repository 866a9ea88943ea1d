package app.folder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

/**
 * 상품 개수 아이템
 */
internal fun GoodsCountItem(count: Int): @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = stringResource(
            R.string.goods_count_format,
            count,
        ),
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .fillMaxWidth(),
        color = AppTheme.colors.text,
        maxLines = 1,
        style = AppTypography.labelStyle,
    )
}
