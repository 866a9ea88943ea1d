/*
 * Draws an 80dp-tall brand card on a grey rounded background, with the name and an optional
 * description on the left and a strip of 60dp goods images on the right. The whole card is
 * clickable whatever the brand's fields hold. The modifier order matters: the outer padding sits
 * outside the clip and the click area, the clip rounds both the ripple and the background, and the
 * inner 12dp padding insets the content.
 */
@file:JvmName("BrandWithImageLayout")

package app.brand2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.entity.brand.BrandCore
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme

@Composable
fun BrandWithImageItem(brand: BrandCore, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .height(80.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickableThrottle(true, onClick)
            .background(AppColors.Grey100, RectangleShape)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The text gets weight 1f and the image strip 0.85f, so the free width splits about 54:46.
        // For example, 300dp left after spacing gives the text about 162dp and the images about
        // 138dp.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = brand.name,
                style = AppTheme.typography.subtitle3,
                color = AppTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            val description = brand.description
            if (description != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = description,
                    style = AppTheme.typography.caption2,
                    color = AppTheme.colors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Row(modifier = Modifier.weight(0.85f, fill = true)) {
            // A null goodsImages leaves the strip empty. Images are placed in list order with no
            // spacing between them.
            brand.goodsImages?.forEach {
                // The 2dp border uses the card's background colour, and the 2dp padding insets the
                // image inside it, giving each thumbnail a grey frame.
                AsyncImage(
                    modifier = Modifier
                        .size(60.dp)
                        .border(2.dp, AppColors.Grey100, RoundedCornerShape(6.dp))
                        .padding(2.dp)
                        .background(AppColors.Grey100, RectangleShape),
                    model = it, contentDescription = null
                )
            }
        }
    }
}
