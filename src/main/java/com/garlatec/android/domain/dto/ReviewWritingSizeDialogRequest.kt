/*
 * Closed set of size-dialog requests, so that a when over them can be exhaustive.
 */
package com.garlatec.android.domain.dto

sealed class ReviewWritingSizeDialogRequest {
    /**
     * Each variant holds one nullable value, and only top size uses BodySize.
     */
    data class TopSize(val topSize: BodySize?) : ReviewWritingSizeDialogRequest()

    data class BottomSize(val bottomSize: Int?) : ReviewWritingSizeDialogRequest()

    data class ShoesSize(val shoesSize: Int?) : ReviewWritingSizeDialogRequest()

    data class Height(val height: Int?) : ReviewWritingSizeDialogRequest()

    data class Weight(val weight: Int?) : ReviewWritingSizeDialogRequest()
}
