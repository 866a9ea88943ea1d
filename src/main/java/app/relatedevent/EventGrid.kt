/*
 * Lays out the first six GridEventItem entries as an event grid: a wide tile beside two stacked
 * tiles, then a row of three. One column width comes from the available width (a fixed 420 dp on
 * tablets, else the screen width) minus the paddings, and every tile width is built from it. Each
 * tile's click callback wraps its item's own click handler.
 */
package app.relatedevent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.ui2.AppTypography
import app.ui.platform.LocalIsTablet
import app.coupon.state2.GridEventItem
import androidx.compose.ui.unit.dp

/**
 * Indices 0 to 5 are read directly, so fewer than six states throws and any extra items are
 * ignored.
 */
@Composable
fun EventGrid(
    states : List<GridEventItem>,
    modifier: Modifier = Modifier
) {
    // Outer padding is applied on each side of the grid; inner padding is the gap between tiles,
    // both in dp.
    val outerPadding : Float = 12f
    val innerPadding = 3f

    val availableWidth = if (LocalIsTablet.current) {
        420f
    } else {
        LocalConfiguration.current.screenWidthDp.toFloat()
    }
    // 규칙 : ([콘텐츠컨테이너의 가용한 너비] - ([외부 패딩크기]*2) - ([내부 패딩크기]*2)) / ([그리드의 가로방향 아이템 수])
    val m_xSpace = remember {
        (availableWidth - (outerPadding * 2) - (innerPadding*2))/innerPadding
    }

    // With 420 dp available, m_xSpace = (420 − 24 − 6) / 3 = 130. The wide tile is then 130×2 + 3
    // = 263, so the top row spans 263 + 3 + 130 = 396, the same as the bottom row's 3×130 + 2×3.
    // m_xSpace is remembered without keys, so it is not recomputed if availableWidth later
    // changes.
    Column(
        modifier = Modifier
            .padding(horizontal = outerPadding.dp)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(innerPadding.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        //================ Above Cover ================
        Row(
            horizontalArrangement = Arrangement.spacedBy(innerPadding.dp),
            verticalAlignment = Alignment.Top,
        ){
            EventGridItem(
                modifier = Modifier,
                widthDp = m_xSpace*2+innerPadding,
                item = states[0].gridEvent,
                textStyle = AppTypography.display4,
                spacing = 12f,
                onClick = remember(states[0]) {
                    EventClickRef(states[0])
                }
            )
            //================ Cover ================
            Column(verticalArrangement = Arrangement.spacedBy(innerPadding.dp)){
                for(i in 1..<3){
                    EventGridItem(
                        modifier = Modifier,
                        widthDp = m_xSpace,
                        item = states[i].gridEvent,
                        textStyle = AppTypography.subtitle3,
                        spacing = 8f,
                        onClick = remember(states[i]) {
                            // Keyed on the item, so the same callback object survives
                            // recomposition while that item is unchanged.
                            EventClickRef(states[i])
                        }
                    )
                }
            }
        }
        //================ Below Cover ================
        Row(
            horizontalArrangement = Arrangement.spacedBy(innerPadding.dp),
            verticalAlignment = Alignment.Top,
        ){
            for(i in 3..<6){
                EventGridItem(
                    modifier = Modifier,
                    widthDp = m_xSpace,
                    item = states[i].gridEvent,
                    textStyle = AppTypography.subtitle3,
                    spacing = 8f,
                    onClick = remember(states[i]) {
                        EventClickRefAlt(states[i])
                    }
                )
            }
        }
    }
}
