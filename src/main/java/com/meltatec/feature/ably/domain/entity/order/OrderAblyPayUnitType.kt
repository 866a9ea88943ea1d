package com.meltatec.feature.ably.domain.entity.order

/** Unit of an Ably Pay benefit value (a rate or an amount), by the server's code. */
enum class OrderAblyPayUnitType(val code: Int) {
    PERCENT(1),
    AMOUNT(2),
    UNKNOWN(0);

    companion object {
        fun find(code: Int): OrderAblyPayUnitType = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
