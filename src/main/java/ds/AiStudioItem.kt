/*
 * Shows an AI studio block in a lazy list: a row of at most three images from the state, clipped
 * to rounded corners, above a full-width gray button with an icon that sends the state's deeplink
 * to the caller's click callback.
 */
package ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.main.GoodsInfoComponent
import app.ui.button.ButtonType
import app.ui.button.CommonButton
import app.callbacks2.AsyncImage
import ob.ButtonStyle

@Composable
fun LazyItemScope.AiStudioItem(
    state: GoodsInfoComponent.AiStudio,
    onClickAiStudio: (String) -> Unit,
) {
    // The lambda is called inside the Row content below, so the URL list is read there rather than
    // here.
    val imageUrls = { state.imageUrls }
    // The deeplink is read when the button is clicked and passed unchanged to onClickAiStudio.
    val onClick = { onClickAiStudio(state.deeplink) }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp)
                .clip(RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // Only the first three URLs are drawn, and each image has weight 1: with two URLs each
            // image takes half the row, and an empty list leaves the row empty.
            imageUrls().take(3).forEach { url ->
                AsyncImage(
                    model = url,
                    modifier = Modifier.weight(1F).aspectRatio(0.8769231F),
                )
            }
        }
        CommonButton(
            title = stringResource(R.string.goods_detail_ai_studio_button_title),
            buttonType = ButtonType.Large,
            buttonStyle = ButtonStyle.GRAY,
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            expandHorizontal = false,
            showShadow = false,
            leadingIcon = painterResource(R.drawable.icon_ai),
        )
    }
}
