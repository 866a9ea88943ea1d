/*
 * Builds a 140dp-wide card with a 168dp image on top and a 44dp row below holding HTML text and a
 * small image. The size of that small image comes from the description's own width and height.
 * Clicks are throttled and handled by the caller's onClick.
 */
package card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.insets.HtmlSpanConverter
import app.ui.clickableThrottle
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A description card: the card image (140 x 168dp) above a 44dp row with the description's text
 * (HTML) and its image, sized as the description gives it; a tap calls onClick. Source form of
 * app/flipcard/ui/DescriptionCard.kt and DescriptionCardContent2.kt (compiled form).
 */
@Composable
fun DescriptionCard(
    descriptionCard: DescriptionCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickableThrottle, so the 4dp side and top margins and the 12dp bottom
    // margin fall outside the tappable area.
    Card(
        Modifier.sentryTag("DescriptionCard")
            .then(modifier.padding(4.dp, 4.dp, 4.dp, 12.dp).clickableThrottle(onClick = { onClick() })),
        shape = RoundedCornerShape(4.dp),
        elevation = 1.dp,
    ) {
        // This width sets the card's width, and the top image fills it.
        Column(Modifier.width(140.dp)) {
            AsyncImage(
                model = descriptionCard.cardImage,
                modifier = Modifier.fillMaxWidth().height(168.dp),
                crossfade = false,
            )
            // Only the start has padding (12dp), and the text and image are centred vertically
            // within the fixed 44dp height.
            Row(
                Modifier.fillMaxWidth().height(44.dp).padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The description is converted from HTML to styled text before it is shown.
                Text(
                    text = HtmlSpanConverter.fromHtml(descriptionCard.description.text),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.caption
                )
                // The image's width and height are used directly as dp; for example, 20 and 20
                // give a 20dp square placed after the text.
                val image = descriptionCard.description.image
                AsyncImage(
                    model = image.url,
                    modifier = Modifier.width(image.width.dp).height(image.height.dp),
                    crossfade = false,
                )
            }
        }
    }
}
