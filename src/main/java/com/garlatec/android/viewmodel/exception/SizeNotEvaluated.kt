package com.garlatec.android.viewmodel.exception

/**
 * 상품 사이즈의 치수들에 대한 평가 되지않은 경우
 */
object SizeNotEvaluated : ReviewWritingValidationException()
