/*
 * A LinearLayoutManager that asks RecyclerView to lay out the view's space value of extra pixels
 * beyond the visible items.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ExtraSpaceLayoutManager(
    context: Context,
    private val view: IxmeRioShortformDetailTypeView
) : LinearLayoutManager(context) {

    // Lays out extra space before and after the visible items
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Index 0 is the start side and index 1 is the end side, so both get the same amount.
        extraLayoutSpace[0] = view.space
        extraLayoutSpace[1] = view.space
    }
}
