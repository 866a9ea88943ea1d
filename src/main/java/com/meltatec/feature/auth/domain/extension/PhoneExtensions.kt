package com.meltatec.feature.auth.domain.extension

import app.phone.isValidPhoneNumber

/** A mobile number with a 010-019 prefix ([isValidPhoneNumber]). */
fun String.isValidPhone(): Boolean = isValidPhoneNumber()

/** The number's digits only ("010-1234-5678" -> "01012345678"); null when it is no valid mobile number. */
fun String.normalizePhone(): String? = if (isValidPhone()) replace(Regex("\\D"), "") else null
