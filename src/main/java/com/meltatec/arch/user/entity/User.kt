/*
 * Holds one user's account, consent, profile, body and activity data as an immutable value, where
 * only sno is required and every other field defaults to null, false, zero or an empty list; two
 * getters derive a prefixed code and an adult flag from it.
 */
package com.meltatec.arch.user.entity

import java.util.Date

/**
 * Being a data class, equality, hashCode and copy cover only the constructor fields, so the two
 * getters below never affect comparison, and updates go through copy.
 */
data class User(
    val sno: String,
    val isAnonymous: Boolean = false,
    val email: String? = null,
    val name: String? = null,
    val level: Int = 0,
    val emoney: Long = 0,
    val birthDate: Date? = null,
    val profileImageUrl: String? = null,
    val couponsCount: Int = 0,
    val cartsCount: Int = 0,
    val likesCount: Int = 0,
    val favoritesCount: Int = 0,
    val ordersCount: Int = 0,
    val qnasCount: Int = 0,
    val mobile: String? = null,
    val reviewsCount: Int = 0,
    val memberGroup: MemberGroup? = null,
    val smsAgreedAt: Date? = null,
    val pushAgreedAt: Date? = null,
    val nightPushAgreedAt: Date? = null,
    val likeFoldersCount: Int = 0,
    val height: Int? = null,
    val weight: Int? = null,
    val top: Int? = null,
    val bottom: Int? = null,
    val shoes: Int? = null,
    val bodyType: Int? = null,
    val skinTone: SkinCategory? = null,
    val skinType: SkinCategory? = null,
    val skinProblems: List<SkinCategory>? = null,
    val lastNotifiedAt: Date? = null,
    val age: Int? = null,
    val ageRange: String? = null,
    val ordersCountInLast3month: Int = 0,
    val ordersAmountInLast3month: Int = 0,
    val lastOrderedDate: Date? = null,
    val lastConnectedDate: Date? = null,
    val firstOrderedDate: Date? = null,
    val registeredDate: Date? = null,
    val experimentGroups: List<String> = emptyList(),
    val availableReviewCount: Int = 0,
    val availablePoint: Int = 0,
    // 개인 정보 수집 동의
    val customPersonalInfoCollectionAgreed: Boolean = false,
    // 기본 배송지가 도서산간 지역인지 여부
    val isDefaultAddressRural: Boolean = false,
    val needOnboard: Boolean? = null,

    val affiliateInformation: AffiliateInformation? = null,
    // ABLY PAY 초기화 대상 여부
    val isAblyPayResetTarget: Boolean = false,
) {
    // Recomputed on each read; the prefix keeps anonymous and member codes apart for the same sno,
    // e.g. "123" gives "a123" or "m123".
    val userCode: String get() = if (isAnonymous) "a${sno}" else "m${sno}"

    // Null when age is unknown, otherwise true from 20 up: age 19 gives false, 20 gives true.
    val isAdult: Boolean? get() = age?.let { it >= 20 }
}
