/*
 * Defines the label shown inside the photo editor's done button. It is a localized string set in
 * centered, bold, white 12sp text with slightly tightened letter spacing.
 */
package app.attachphoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.garlatec.android.R

/**
 * The RowScope receiver lets this label fill row-scoped slots, such as a Material Button's
 * content. At 12sp, -0.02em comes to about -0.24sp of spacing.
 */
internal val DoneButtonContent: @Composable RowScope.() -> Unit = {
    // 완료 버튼
    Text(
        text = stringResource(R.string.feat_photo_edit_done),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.02).em,
        )
    )
}
