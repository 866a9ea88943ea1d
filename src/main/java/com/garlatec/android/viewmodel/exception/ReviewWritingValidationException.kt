package com.garlatec.android.viewmodel.exception

/**
 * 리뷰작성을 위한 검증 예외
 */
open class ReviewWritingValidationException : Exception()
