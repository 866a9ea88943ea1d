/*
 * Shows the market ranking's empty state as one titled sheet that fills the area it is given: a
 * 64dp empty-product picture over a fixed title and a hint to pick other filters.
 */
@file:JvmName("MarketRankingEmptyViewKt")

package app.market

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.TitledSheet
import com.garlatec.android.R

/** The market ranking list's empty state: no market matches the chosen filters. */
@Composable
fun MarketRankingEmptyView(modifier: Modifier) {
    // The caller's modifier comes first and fillMaxSize follows it, so the sheet takes all the
    // space the caller's constraints allow. The picture's null content description keeps it out of
    // accessibility.
    TitledSheet(
        modifier = modifier.fillMaxSize(),
        icon = {
            Image(
                painter = painterResource(R.drawable.icon_empty_product),
                modifier = Modifier.size(64.dp),
                contentDescription = null,
            )
        },
        title = "조건에 맞는 마켓이 없어요",
        description = "다른 필터를 선택해 보세요",
    )
}
