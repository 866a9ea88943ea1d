/*
 * Shows selectable emoji strings in a five-column lazy grid and reports the tapped emoji through a
 * callback. JvmName sets the Java class name for these functions.
 */
@file:JvmName("EmojiListPanel")

package app.attachphoto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 선택 가능한 이모티콘 패널
 *
 * @param emojiList 선택 가능한 이모티콘 리스트
 * @param onClickEmoji 이모티콘 선택 callback
 */
@Composable
fun ShowEmojiList(
    emojiList: List<String>,
    onClickEmoji: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Fixed(5) puts five cells in every row, so 12 emojis make two full rows and a third row with
    // two.
    LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        modifier = modifier
    ) {
        items(emojiList) {
            ItemContent(it, onClickEmoji)
        }
    }
}

@Composable
private fun ItemContent(
    emoji: String,
    onClickEmoji: (String) -> Unit
) {
    // The click lambda captures this cell's emoji, so a tap passes back exactly the string that
    // was shown.
    Text(
        text = emoji,
        modifier = Modifier.clickable { onClickEmoji(emoji) },
    )
}
