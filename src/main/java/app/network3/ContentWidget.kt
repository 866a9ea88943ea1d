package app.network3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.theme.ModeAwareContent

abstract class ContentWidget : GlanceAppWidget(0) {
    /**
     * Always true, so ModeAwareContent always receives an enabled flag of true.
     */
    val enabled = true

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { ModeAwareContent(enabled) { Content() } }
    }

    /** The widget's own content, drawn in the app's light or dark palette. */
    @Composable
    abstract fun Content()
}
