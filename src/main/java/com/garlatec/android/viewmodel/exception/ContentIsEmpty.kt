package com.garlatec.android.viewmodel.exception

/**
 * 리뷰내용이 입력되지 않았을 경우
 */
object ContentIsEmpty : ReviewWritingValidationException()
