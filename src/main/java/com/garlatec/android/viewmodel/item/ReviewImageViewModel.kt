package com.garlatec.android.viewmodel.item

import androidx.databinding.ObservableField
import com.garlatec.android.domain.dto.Review
import com.garlatec.android.domain.dto.ReviewImage
import javax.inject.Inject

/** One review photo as the image viewer's overlay shows it: the photo and the review it belongs to. */
class ReviewImageViewModel @Inject constructor() {
    val image = ObservableField<ReviewImage>()
    val review = ObservableField<Review>()

    fun bindItem(item: ReviewImage) {
        image.set(item)
        review.set(item.review)
    }
}
