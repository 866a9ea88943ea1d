/*
 * Builds one FontFamily from two font resources: the regular file at the default Normal weight,
 * and the semi_bold file registered for both Bold and ExtraBold.
 */
package app.ui2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.garlatec.android.R

object PretendardFonts {
    val fontFamily = FontFamily(
        Font(R.font.pretendard_regular),
        Font(
            resId = R.font.pretendard_semi_bold,
            weight = FontWeight.Bold
        ),
        Font(
            resId = R.font.pretendard_semi_bold,
            weight = FontWeight.ExtraBold
        )
    )
}
