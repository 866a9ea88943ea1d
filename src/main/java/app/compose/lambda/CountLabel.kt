package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale

@Composable
fun CountLabel(count: Int, modifier: Modifier = Modifier) {
    // Counts of 1000 and more are shown as e.g. "1.5K", without a trailing ".0"
    val countText = when {
        // Locale.ROOT keeps "." as the separator so the trimming works; 1234 gives "1.2K", 1000
        // gives "1K".
        count < 1000 -> "$count"
        else -> "${"%.1f".format(Locale.ROOT, count / 1000.0).trimEnd('0').trimEnd('.')}K"
    }
    BannerStateHolder.Button(
        contentDescription = countText,
        modifier = modifier,
        icon = PersonIconHolder.personIcon,
    )
}
