/*
 * Draws the three kinds of row on the shop information screen: a model row, an information entry
 * that opens and closes, and the button that leads to the shop's goods. Each row fills the width
 * on a white background with 15dp side padding, so the rows line up in one list. Whether an entry
 * is open is kept per title with `rememberSaveable`, so it survives recreation.
 */
package com.meltatec.feature.ably.ui.widget.marketinfo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import coil3.compose.AsyncImage
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.MarketInformation
import com.meltatec.feature.ably.domain.dto.Model

/** A row of the shop's model: the photo, the name and, when known, its height and the sizes it wears. */
@Composable
fun Model.MarketInfo() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.white)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The photo is cropped to a 48dp circle, and the grey background shows while the photo
        // loads or when it is missing.
        AsyncImage(
            model = image,
            contentDescription = name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(48.dp).clip(CircleShape).background(AppColors.Grey100),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = name, style = AppTypography.subtitle3, color = AppColors.Grey800)
            // The size line appears only when `size` is not null. Blank parts are dropped so that
            // no separators double up: height "165cm", top "S", bottom "" and shoes "240" give
            // "165cm · S · 240". If every part is blank, the `Text` still lays out an empty
            // string.
            size?.let {
                Text(
                    text = listOf(it.height, it.top, it.bottom, it.shoes).filter { v -> v.isNotBlank() }.joinToString(" · "),
                    style = AppTypography.caption1,
                    color = AppColors.Grey600,
                )
            }
        }
    }
}

/** One entry of the shop's information: its title, which opens and closes its content. */
@Composable
fun MarketInformation.MarketInfoSwitch() {
    // Because the state is keyed on `title`, it resets to closed when this entry is reused for
    // another title.
    var expanded by rememberSaveable(title) { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.white)) {
        // `clickable` comes before `padding`, so the padded area is part of the touch target, and
        // the whole row toggles the entry.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(horizontal = 15.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // `weight(1f)` gives the title all the width the icon leaves, so a long title wraps
            // and the chevron stays at the end.
            Text(text = title, style = AppTypography.subtitle3, color = AppColors.Grey800, modifier = Modifier.weight(1f))
            // The chevron points up while the entry is open. It has no content description because
            // the title already labels the row.
            Icon(
                painter = painterResource(if (expanded) R.drawable.icon_chevron_up else R.drawable.icon_chevron_down),
                contentDescription = null,
                tint = AppColors.Grey600,
                modifier = Modifier.size(16.dp),
            )
        }
        // The content, and its bottom padding, are composed only while the entry is open.
        if (expanded) {
            Text(
                text = content,
                style = AppTypography.body2,
                color = AppColors.Grey700,
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 14.dp),
            )
        }
    }
}

/** The button at the end of the shop information that opens the shop's goods; [onClick] opens it. */
@Composable
fun MarketGoTo(onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.white).padding(15.dp)) {
        // The button is 44dp tall with a 1dp `Grey300` border and 4dp corners, and it sits inside
        // 15dp padding on every side.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, AppColors.Grey300),
        ) {
            Text(text = stringResource(R.string.market_goods_list), style = AppTypography.subtitle3, color = AppColors.Grey800)
        }
    }
}
