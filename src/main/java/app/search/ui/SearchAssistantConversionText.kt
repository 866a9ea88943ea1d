/*
 * Emits four baseline-aligned Text pieces into the caller's FlowRow so they wrap as one sentence.
 * The pieces are the transformed term, a suffix formatted with a Korean particle chosen for that
 * term, the original term as a throttled tappable link, and a second suffix with a particle chosen
 * for the original term.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.entity.search.SearchAssistant
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.deeplink2.KoreanParticles
import app.ui2.AppTheme
import app.ui.clickableThrottle
import com.garlatec.android.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SearchAssistantConversionText(
    conversion: SearchAssistant.Conversion,
    onConversionClick: () -> Unit,
) {
    Text(
        text = conversion.transformed,
        modifier = Modifier
            .alignByBaseline(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyBold
    )

    // KoreanParticles.chooseParticle picks the particle from the word that comes right before this
    // suffix, so the transformed term is passed here. The end padding leaves a 4dp gap before the
    // link.
    Text(
        text = stringResource(
            id = R.string.search_assistant_postfix_1,
            KoreanParticles.chooseParticle(conversion.transformed)
        ),
        modifier = Modifier
            .padding(end = 4.dp)
            .alignByBaseline(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )

    // clip comes before clickableThrottle, so the click area follows the 4dp rounded corners. The
    // vertical padding is applied inside the click area, which makes the tap target taller than
    // the text. alignByBaseline keeps the text baseline in line with the other pieces despite that
    // padding.
    Text(
        text = conversion.original,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickableThrottle(true) { onConversionClick() }
            .padding(vertical = 4.dp)
            .alignByBaseline(),
        color = AppTheme.colors.textLink,
        style = AppTheme.typography.bodyBold
    )

    // This suffix gets its particle from conversion.original, because that term is the word it
    // follows.
    Text(
        text = stringResource(
            id = R.string.search_assistant_postfix_2,
            KoreanParticles.chooseParticle(conversion.original)
        ),
        modifier = Modifier
            .alignByBaseline(),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body
    )
}
