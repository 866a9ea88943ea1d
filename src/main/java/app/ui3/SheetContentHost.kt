package app.ui3

import androidx.compose.runtime.Composable

class SheetContentHost(private val content: SimultaneousOverlayLambda) {

    /**
     * Renders the composable content of [content].
     */
    @Composable
    fun Content(){
        content.renderContent()
    }
}
