package app.folder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope

private class FolderEditScaffoldContent(
    private val isCompleted: Boolean,
    private val onCompleted: () -> Unit
) {

    /**
     * Declared as a RowScope extension, so it can only be called where a RowScope receiver is in scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        CompleteButton(
            modifier = Modifier,
            enabled = isCompleted,
            onClick = onCompleted
        )
    }
}
