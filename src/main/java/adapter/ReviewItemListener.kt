package adapter

import viewmodel.ReviewListViewModel

/** What the review list's rows report: the row at [onItemShown]'s position came into view. */
class ReviewItemListener(private val listViewModel: ReviewListViewModel) {

    /** The last rows coming into view ask for the next page. */
    fun onItemShown(position: Int, itemCount: Int) {
        if (position >= itemCount - 2) listViewModel.loadNext()
    }
}
