/*
 * Draws a sign-up prompt card: a full-width rounded surface with a coloured shadow, holding a row
 * with a glyph, a login message and a sign-up button. SignUpContent owns the outer box and the
 * card. The private SignUpButtonContentBody lays out the row and passes button clicks to the
 * caller's onClickSignUp.
 */
package app.folder.ui2

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle

import app.ui.button.ButtonColor

import com.garlatec.android.R

import app.insets.drawColoredShadow

import app.ui2.AppTheme

@SuppressLint("NewApi")
@Composable
fun SignUpContent(
    onClickSignUp: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier goes on the outer box, so the caller sets the placement, while the
    // card fills the box's width.
    Box(modifier = modifier) {
        // The shadow's 10dp corner radius matches the surface's RoundedCornerShape, so the shadow
        // and the card share the same corners.
        Surface(
            modifier = Modifier.fillMaxWidth().drawColoredShadow(AppTheme.palette.shadow, 0.12f, cornerRadius = 10.dp, shadowDy = 8.dp),
            shape = RoundedCornerShape(10.dp),
            content = { SignUpButtonContentBody(onClickSignUp) }
        )
    }
}

@Composable
private fun SignUpButtonContentBody(
    onClickSignUp: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.getSemanticColor().background)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The glyph has a fixed 16sp size and does not use the typography style of the message.
        Text(text = "\ud83d\udd11", fontSize = 16.sp)
        // weight(1f) gives the message the width that the glyph and button leave over, after 8dp
        // gaps; text that does not fit is cut off with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.login_to_create_folder),
            style = AppTheme.typography.body,
            color = AppTheme.getSemanticColor().text,
            overflow = TextOverflow.Ellipsis,
        )
        // The row's only clickable part; clicks go straight to the caller's onClickSignUp.
        PrimaryButton(
            text = stringResource(id = R.string.sign_up),
            style = PrimaryButtonStyle.Medium,
            color = ButtonColor.BLUE,
            onClick = onClickSignUp
        )
    }
}
