package app.network3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

abstract class ContentWidget : GlanceAppWidget(0) {
    /**
     * Always true, so ModeAwareContent always receives an enabled flag of true.
     */
    val enabled = true

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val block = ContentLambda(this)
        // A fixed key, so every call yields a group with the same identity.
        val content = composableLambdaInstance(1773608642, true, block)
        @Suppress("UNCHECKED_CAST")
        provideContent(content as @Composable () -> Unit)
    }

    abstract fun renderContent(index: Int, composer: Composer?)
}
