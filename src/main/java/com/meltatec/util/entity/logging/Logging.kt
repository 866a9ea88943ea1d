package com.meltatec.util.entity.logging

// 에러 로그 없이 이벤트 로깅 객체를 만든다
fun Logging(
    analytics: Map<String, Any>?,
    ablyOnlyLog: Map<String, Any>?,
): Logging = Logging(analytics, null, ablyOnlyLog)
