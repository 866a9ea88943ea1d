package com.meltatec.feature.ably.domain.entity.order

/** Kind of an Ably Pay benefit, by the server's code; an unknown code gives [UNKNOWN]. */
enum class OrderAblyPayBenefitType(val code: Int) {
    DEFAULT(1),
    FIRST_ORDER(2),
    UNKNOWN(0);

    companion object {
        fun find(code: Int): OrderAblyPayBenefitType = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
