package deliveryinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.delivery.ui2.infoVisible
import app.ui2.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

/** The delivery info of the SHAK delivery state, shown while its info is open. */
@Composable
fun DeliveryInfoSheet(state: app.fastdelivery.FastDeliveryActions) =
    DeliveryInfo(state.infoVisible, "빠른배송 안내", "오늘 출발 조건을 만족한 주문은 오늘 출발해요.")

/** The delivery info of the third-party delivery state. */
@Composable
fun DeliveryInfoSheet(state: syrolix.SyroLixViewModel) =
    DeliveryInfo(state.infoVisible, "배송 안내", "판매처에서 직접 출고하는 상품이에요.")

/** The delivery info of the TODAY delivery state. */
@Composable
fun DeliveryInfoSheet(state: pelnevio.SyroLixActions) =
    DeliveryInfo(state.infoVisible, "오늘출발 안내", "오늘 출발 조건을 만족한 주문은 오늘 출발해요.")

@Composable
private fun DeliveryInfo(visible: MutableStateFlow<Boolean>, title: String, body: String) {
    val isVisible by visible.collectAsState()
    if (!isVisible) return
    Dialog(onDismissRequest = { visible.value = false }) {
        Column(modifier = Modifier.background(AppTheme.colors.background).padding(20.dp)) {
            Text(text = title, color = AppTheme.colors.textPrimary)
            Text(text = body, modifier = Modifier.padding(top = 8.dp), color = AppTheme.colors.textPrimary)
        }
    }
}
