package recycler

import androidx.recyclerview.widget.RecyclerView

/** Moves the list back to its first item at once. */
fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}
