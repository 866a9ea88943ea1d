/*
 * Provides the app bar's navigation icons: a back arrow returned as a composable lambda, and a
 * close button. The close button is built on ContentBuilder, which gives it button semantics and
 * throttled clicks.
 */
package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.aspectRatio
import app.ui.state.ContentBuilder
import com.garlatec.android.R

/** The back arrow of the app bar, tinted [color]. */
fun BackIconContent(color: Color): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_navigation_back),
        contentDescription = null,
        tint = color,
    )
}

/**
 * The close button of the app bar, tinted [color]; without [onClick] it navigates back from the
 * current activity.
 */
@Composable
fun ColorButton(
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    // A given onClick is wrapped as the suspend action that ContentBuilder expects.
    val closeAction: suspend () -> Unit = if (onClick != null) {
        { onClick() }
    } else {
        // Otherwise ContextBackAction is used, remembered per context so recompositions reuse one
        // instance.
        remember(context) { ContextBackAction(context) }
    }
    // The fixed strings become the button's spoken name and its test tag. aspectRatio(1f) keeps
    // the tap area square.
    ContentBuilder(
        text = "\ub2eb\uae30",
        onClick = closeAction,
        modifier = modifier
            .testTag("\ub2eb\uae30 \ubc84\ud2bc")
            .aspectRatio(1f, false),
    ) {
        // The icon has no description of its own, because the surrounding box already announces
        // the button's name.
        Icon(
            painter = painterResource(R.drawable.icon_navigation_close),
            contentDescription = null,
            tint = color,
        )
    }
}
