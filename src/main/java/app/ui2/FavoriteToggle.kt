package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.clickableThrottle
import com.garlatec.android.R

/**
 * The heart (like) toggle of goods cards: shows [iconIdTrue] tinted [iconColorTrue] while
 * [isFavorite] is true, else [iconIdFalse] tinted [iconColorFalse]. A tap calls [onFavoriteClick]
 * with the state asked for (the opposite of the current one); the caller changes the state.
 */
@Composable
fun favoriteToggle(
    isFavorite: () -> Boolean,
    onFavoriteClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    iconIdFalse: Int = R.drawable.icon_heart_regular,
    iconColorFalse: Color = AppTheme.getSemanticColor().iconInactive,
    iconIdTrue: Int = R.drawable.icon_heart_fill,
    iconColorTrue: Color = AppTheme.getSemanticColor().accent,
) {
    val favorite = isFavorite()
    Box(modifier = modifier.clickableThrottle { onFavoriteClick(!favorite) }) {
        Icon(
            painter = painterResource(if (favorite) iconIdTrue else iconIdFalse),
            contentDescription = null,
            modifier = iconModifier,
            tint = if (favorite) iconColorTrue else iconColorFalse,
        )
    }
}
