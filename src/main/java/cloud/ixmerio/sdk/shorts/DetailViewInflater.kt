/*
 * Inflates the swipe detail layout into the detail view; View.inflate attaches it there and
 * returns that view as the root.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.view.View

internal class DetailViewInflater(private val context: Context, private val detailView: IxmeRioShortformDetailTypeView) : () -> View {
    override fun invoke(): View = View.inflate(context, R.layout.view_short_form_detail_swipe_ixmerio, detailView)
}
