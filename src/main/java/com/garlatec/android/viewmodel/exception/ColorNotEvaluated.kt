package com.garlatec.android.viewmodel.exception

/**
 * 상품 사이즈의 색감의 평가가 되지않은 경우
 */
object ColorNotEvaluated : ReviewWritingValidationException()
