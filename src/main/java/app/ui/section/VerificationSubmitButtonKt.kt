/*
 * Draws a large gray submit button, labelled from the phone_validate_btn_text string resource,
 * inside a white box padded 16dp on every side. Clicks and the enabled state come straight from
 * the caller.
 */
@file:JvmName("VerificationSubmitButtonKt")

package app.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppColors
import com.garlatec.android.R

@Composable
fun VerificationSubmitButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the inner button, not to this Box, so any size or placement
    // passed in affects only the button inside the white padded area.
    Box(
        modifier = Modifier
            .background(AppColors.White, RectangleShape)
            .padding(16.dp),
    ) {
        PrimaryButton(
            text = stringResource(id = R.string.phone_validate_btn_text),
            style = PrimaryButtonStyle.Large,
            color = ButtonColors2.GRAY,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,

        )
    }

}
