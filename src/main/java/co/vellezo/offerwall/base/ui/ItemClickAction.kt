/*
 * Click handler that turns a view click into the holder's current absolute adapter position and
 * passes it to the listener.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemClickAction(
    private val holder: RecyclerView.ViewHolder,
    private val listener: (Int) -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        val currentPosition = holder.absoluteAdapterPosition
        // A holder with no position, such as one being removed, drops the click.
        if (currentPosition != RecyclerView.NO_POSITION) {
            listener(currentPosition)
        }
    }
}
