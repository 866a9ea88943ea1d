package com.garlatec.android.domain.dto

/**
 * Cart price calculation information DTO
 */
data class CartPrice(
    val consumer: Int,      // Original product amount
    val goodsDc: Int,       // Product discount amount
    val deliveryFee: Int,   // Delivery fee
    val count: Int,         // Item count
    val point: Int,         // Points
    val totalPrice: Int     // Final payment amount
)
