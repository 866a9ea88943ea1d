/*
 * Response model carrying a list of question strings, which may be empty.
 */
package com.meltatec.feature.auth.data.dao.verification

data class ResponseOrderAddressQuestions(
    val questions: List<String>,
)
