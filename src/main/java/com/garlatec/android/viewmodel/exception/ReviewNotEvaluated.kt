package com.garlatec.android.viewmodel.exception

/**
 * 리뷰등록시 만족도가 선택되지 않은 경우
 */
object ReviewNotEvaluated : ReviewWritingValidationException()
