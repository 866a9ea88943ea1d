package app.camera.ui

import androidx.compose.runtime.Composable
import z1.u_2

class ItemComposable(private val action: () -> Unit) {
    @Composable
    operator fun u_2.invoke() {
        cameraCell(action)
    }
}
