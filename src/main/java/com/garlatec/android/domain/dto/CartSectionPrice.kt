package com.garlatec.android.domain.dto

/**
 * Cart section price information DTO
 */
data class CartSectionPrice(
    val consumer: Int,      // Original amount
    val goodsDc: Int,       // Discount amount  
    val deliveryFee: Int,   // Delivery fee
    val totalPrice: Int     // Final amount
)
