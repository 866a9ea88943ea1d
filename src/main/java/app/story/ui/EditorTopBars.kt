package app.story.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTypography

/** Top bar of the prompt input: a "완료" (done) button at the end that calls [onDone]. */
@Composable
fun PromptTopBar(modifier: Modifier, onDone: () -> Unit) {
    EditorDoneBar(modifier, onDone)
}

/** Top bar of the text sticker editor: a "완료" (done) button at the end that calls [onDone]. */
@Composable
fun TextStickerTopBar(modifier: Modifier, onDone: () -> Unit) {
    EditorDoneBar(modifier, onDone)
}

@Composable
private fun EditorDoneBar(modifier: Modifier, onDone: () -> Unit) {
    Row(
        modifier = modifier.height(52.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "완료",
            modifier = Modifier
                .clickableThrottle(false) { onDone() }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = Color.White,
            style = AppTypography.subtitle1,
        )
    }
}
