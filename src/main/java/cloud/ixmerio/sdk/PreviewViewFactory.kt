/*
 * Inflates the preview player layout into the preview. With a non-null root, View.inflate attaches
 * the views and returns the preview itself.
 */
package cloud.ixmerio.sdk

import android.content.Context
import android.view.View

internal class PreviewViewFactory(private val context: Context, private val preview: IxmeRioPreview) : () -> View {
    override fun invoke(): View = View.inflate(context, R.layout.view_player_preview_ixmerio, preview)
}
