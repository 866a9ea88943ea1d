/*
 * Wraps the given click callback in a themed button and adds nothing else.
 */
package app.camera.ui

import androidx.compose.runtime.Composable
import app.ui2.ThemedButton

/** 버튼 아이콘 컨테이너 */
@Composable
fun ActionButtonContent(onClick: () -> Unit) {
    ThemedButton(onClick = onClick)
}
