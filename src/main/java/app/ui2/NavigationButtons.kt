/*
 * Builds app-bar buttons through ContentBuilder, giving each one a label, a click action and icon
 * content, and colors their icons from a composition local that falls back to ColorProvider's
 * fixed color. The back button runs the caller's suspend action or, when none is given, a
 * ContextBackAction built from the current context. The cart button overlays a count circle once
 * the count is positive. The NavigationButtons object only forwards to these top-level functions,
 * so they can also be reached through one name.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui2.ColorProvider
import app.ui.state.ContentBuilder
import app.ui2.ContextBackAction
import com.garlatec.android.R

/**
 * A static local: providing a new value recomposes everything below the provider rather than only
 * its readers. The value is a function, read by calling it.
 */
val localContentColor = staticCompositionLocalOf<() -> Color> { ColorProvider.instance }

@Composable
fun BackButton(onClick: (suspend () -> Unit)? = null) {
    // The provider function is called during composition, so each recomposition picks up the color
    // it returns at that moment.
    val color = localContentColor.current()
    val context = LocalContext.current
    // The action is remembered per context, so the same ContextBackAction is reused across
    // recompositions and rebuilt only when the context changes. An explicit onClick bypasses it.
    val backAction = onClick ?: remember(context) {
        ContextBackAction(context)
    }

    // aspectRatio(1f, false) keeps the button square, sizing it from the width constraints first.
    ContentBuilder(
        text = "\ub4a4\ub85c \uac00\uae30",
        onClick = backAction,
        modifier = Modifier
            .testTag("\ub4a4\ub85c\uac00\uae30 \ubc84\ud2bc")
            .aspectRatio(1f, false),
        content = BackIconContent(color)
    )
}

@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The local color is read once here and handed to ColorButton as a plain value.
    ColorButton(
        color = localContentColor.current(),
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
fun CartButton(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentBuilder(
        text = "\uc7a5\ubc14\uad6c\ub2c8",
        onClick = onClick,
        modifier = modifier
            .testTag("\uc7a5\ubc14\uad6c\ub2c8\ubc84\ud2bc")
            .fillMaxHeight(1f)
            .padding(horizontal = 8.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_navigation_cart),
            contentDescription = null,
            tint = localContentColor.current()
        )
        // A zero or negative count shows no badge. For example, a count of 3 draws a 16 dp red
        // circle holding "3", moved right by its own 16 dp width and up 4 dp from where the
        // content places it.
        if (count > 0) {
            val size = 16.dp

            Box(
                modifier = Modifier
                    .offset(size, (-4).dp)
                    .size(size, size)
                    .background(AppColors.Red, CircleShape)
            ) {
                Text(
                    count.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.White,
                    textAlign = TextAlign.Justify,
                    style = AppTypography.body2
                )
            }
        }
    }
}

@Composable
fun SearchButton(onClick: () -> Unit) {
    // Unlike CartButton, this takes no modifier, so its height and padding are fixed here.
    ContentBuilder(
        text = "\uac80\uc0c9",
        onClick = onClick,
        modifier = Modifier
            .fillMaxHeight(1f)
            .padding(horizontal = 8.dp),
        content = searchIcon
    )
}

/**
 * The app-bar buttons of this file, called as `NavigationButtons.BackButton()` and so on.
 */
object NavigationButtons {
    /**
     * Returns the same top-level local, not a separate one, so providing a value under either name
     * affects both.
     */
    val localContentColor get() = app.ui2.localContentColor

    @Composable
    fun BackButton(onClick: (suspend () -> Unit)? = null) = app.ui2.BackButton(onClick)

    @Composable
    fun ThemedButton(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) =
        app.ui2.ThemedButton(modifier, onClick)

    @Composable
    fun CartButton(count: Int, onClick: () -> Unit, modifier: Modifier = Modifier) =
        app.ui2.CartButton(count, onClick, modifier)

    @Composable
    fun SearchButton(onClick: () -> Unit) = app.ui2.SearchButton(onClick)
}
