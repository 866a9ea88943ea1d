/*
 * Supplies the preview's content view by inflating its layout when invoked.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.view.View

internal class IxmeRioShortformPreviewInflater(
    private val context: Context,
    private val short:IxmeRioShortformPreview) : ()-> View {
    override fun invoke(): View {
        // Passing the preview as root attaches the inflated layout to it, and the preview itself
        // is returned.
        return View.inflate(context, R.layout.view_short_form_preview_ixmerio, short)
    }

}
