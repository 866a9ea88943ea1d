/*
 * Holds the card registration top bar as stored composable lambdas: cardRegisterLambda draws a
 * transparent, status-bar-padded labeled bar with placeholderLambda's button as its leading
 * content.
 */
package recognition.ui.card

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.AppTheme
import app.ui2.BackButton as RegisterButton
import app.ui2.StyledText

// * 카드 등록 상단 바 람다식 *
// 1. placeholderLambda: 상단 바에 들어가는 RegisterButton
// 2. cardRegisterLambda: "카드 등록" 상단 바

object CardRegisterLambdas {
    val placeholderLambda : @Composable () -> Unit = {
        RegisterButton()
    }

    /**
     * CardInputPanel uses this as CompositionLocalProvider content, where the button tint local is
     * set.
     */
    val cardRegisterLambda : @Composable () -> Unit = {
        StyledText(
            modifier = Modifier.statusBarsPadding(),
            backgroundColor = Color.Transparent,
            label = "카드 등록",
            labelColor = AppTheme.colors.Grey50,
            leadingContent = placeholderLambda
        )
    }


}
