package com.garlatec.android.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.domain.dto.ReviewImage
import com.garlatec.android.domain.dto.review.ReviewImageList
import com.garlatec.android.util.ListState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * The photos of a goods' reviews, page by page (goods/{sno}/reviews/photo/), appended to [list], which
 * the screen's grid and image viewer share. [totalCount] is the server's count of all photos.
 */
class ReviewImageListViewModel(
    private val reviewApi: ReviewAPI,
    private val list: ObservableList<Any>,
    private val goodsSno: Long,
) : BaseViewModel() {

    private val state = MutableLiveData<ListState>()
    val listState: LiveData<ListState> get() = state

    private val count = MutableLiveData(0)
    val totalCount: LiveData<Int> get() = count

    private var call: Call<ReviewImageList>? = null
    private val main = Handler(Looper.getMainLooper())
    private var hasMore = true

    /** Fetches the next page, unless one is on its way or the last one has arrived. */
    fun requestNext() {
        if (call != null || !hasMore) return
        // The next page starts below the smallest photo number received so far.
        val lastSno = list.filterIsInstance<ReviewImage>().minOfOrNull { it.sno }
        state.value = ListState.Loading
        call = reviewApi.getPhotoReviews(goodsSno, lastSno).also {
            // The client runs its callbacks on its own pool (RetrofitClientFactory); the list and states are the screen's.
            it.enqueue(object : Callback<ReviewImageList> {
                override fun onResponse(call: Call<ReviewImageList>, response: Response<ReviewImageList>) {
                    main.post { onPage(response) }
                }

                fun onPage(response: Response<ReviewImageList>) {
                    this@ReviewImageListViewModel.call = null
                    val page = response.body()
                    if (!response.isSuccessful || page == null) {
                        state.value = ListState.Error(HttpException(response))
                        return
                    }
                    // The count before the photos: adding them opens the viewer of a photo_sno screen, which pages up to the count.
                    count.value = page.totalCount
                    list.addAll(page.photos)
                    hasMore = page.photos.isNotEmpty() && list.size < page.totalCount
                    state.value = ListState.Loaded(hasMore)
                }

                override fun onFailure(call: Call<ReviewImageList>, t: Throwable) {
                    main.post {
                        this@ReviewImageListViewModel.call = null
                        if (!call.isCanceled) state.value = ListState.Error(t)
                    }
                }
            })
        }
    }

    override fun onCleared() {
        call?.cancel()
    }
}
