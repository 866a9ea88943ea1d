/*
 * Gathers the editor's icon and button composables in one public object. Callers reach them
 * through a single name while the implementations stay internal to the module.
 */
package app.attachphoto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object PhotoEditIcons {

    // 이미지 아이콘
    val ImageIconComposable: @Composable () -> Unit = ImageIconContent

    // 완료 버튼
    val DoneButtonComposable: @Composable RowScope.() -> Unit = DoneButtonContent

    // 이모티콘 아이콘
    val EmoticonIconComposable: @Composable () -> Unit = EmoticonIconContent

    // undo(이전) 아이콘, redo(다음) 아이콘
    val UndoIconComposable: @Composable () -> Unit = UndoIconContent
    val RedoIconComposable: @Composable () -> Unit = RedoIconContent
}
