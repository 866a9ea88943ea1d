package app.folder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import w1.v1_2

private class FolderEditScaffoldContent(
    private val isCompleted: Boolean,
    private val onCompleted: () -> Unit
) {

    /**
     * Declared as a v1_2 extension, so it can only be called where a v1_2 receiver is in scope.
     */
    @Composable
    operator fun v1_2.invoke() {
        FolderEditUi.CompleteButton(
            modifier = Modifier,
            isCompleted = isCompleted,
            onClick = onCompleted
        )
    }
}
