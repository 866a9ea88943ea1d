/*
 * Draws one row for a brand with an optional round profile image, the name and an optional
 * subtitle, and a trailing chevron. The row reacts to clicks only when the brand has a deeplink.
 * Rows without one look the same but do nothing when tapped.
 */
@file:JvmName("BrandListLayout")

package app.brand2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.entity.brand.BrandCore
import com.garlatec.android.R
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme

@Composable
fun BrandListItem(brand: BrandCore, subtitle: String?, onClick: () -> Unit, modifier: Modifier) {
    // takeIf turns an empty profile into null, so the image slot is skipped rather than loaded
    // with nothing.
    val profile = brand.profile?.takeIf { it.isNotEmpty() }
    // The caller's modifier comes first and is extended, not replaced. The click handling comes
    // before the 16dp padding, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Only brands with a deeplink react to clicks
            .let { if (brand.deeplink != null) it.clickableThrottle(true, onClick) else it }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no image, the text column starts at the row's edge, because spacedBy only adds gaps
        // between children that are actually present.
        if (profile != null) {
            AsyncImage(
                model = profile,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.colors.imageBorder, CircleShape)
            )
        }
        // weight(1f) gives the text all the width left after the 32dp image and the 16dp chevron,
        // so long names are cut with an ellipsis instead of pushing the chevron off screen.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = brand.name,
                style = AppTheme.typography.subtitle3,
                color = AppTheme.colors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null subtitle drops the second line entirely, leaving only the name, centred
            // vertically.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The chevron is drawn for every brand, including brands without a deeplink whose rows
        // ignore clicks.
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.iconTint,
        )
    }
}
