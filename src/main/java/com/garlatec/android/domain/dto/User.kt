package com.garlatec.android.domain.dto

import java.util.Date

/**
 * 로그인한 유저 정보
 */
data class User(
    val sno: String? = null,// 유저 일련번호
    val isAnonymous: Boolean = false,//  유저 비회원 여부
    val email: String? = null,//  유저 이메일
    val name: String? = null,//  유저 이름
    val level: Int = 0,//  회원 등급
    val emoney: Int = 0,//  적립금
    val birthDate: Date? = null,//  유저 생일
    val couponsCount: Int = 0,//  보유 쿠폰 갯수
    val cartsCount: Int = 0,//  장바구니에 담은 상품 갯수
    val likesCount: Int = 0,//  좋아요한 갯수
    val favoritesCount: Int = 0,//  즐겨찾기한 갯수
    val ordersCount: Int = 0,//  주문 갯수
    val qnasCount: Int = 0,//  질문 갯수
    val mobile: String? = null,//  폰 번호
    val reviewsCount: Int = 0,//  리뷰 갯수
    val memberGroup: MemberGroup? = null,//  회원 그룹
    val smsAgreedAt: Date? = null,//  sms 마케팅 수신 동의 일시
    val pushAgreedAt: Date? = null,//  푸시 마케팅 수신 동의 일시
    val likeFoldersCount: Int = 0,//  좋아요 폴더 갯수
    val height: Int? = null,//  신장
    val weight: Int? = null,//  체중
    val top: Int? = null,//  상의 치수
    val bottom: Int? = null,//  하의 치수
    val shoes: Int? = null,//  신발 치수
    val orderLastNotifiedAt: Date? = null,// 주문 알림 마지막 일시
    val rewardLastNotifiedAt: Date? = null,// 리워드 알림 마지막 일시
    val eventLastNotifiedAt: Date? = null,// 이벤트 알림 마지막 일시
    val age: Int? = null,// 유저 나이
    val ageRange: String? = null,// 연령대
    val ordersCountInLast3month: Int = 0,// 최근 3달 동안 주문 갯수
    val ordersAmountInLast3month: Int = 0,// 최근 3달 동안 구매 금액
    val lastOrderedDate: Date? = null,// 최근 구매 일자
    val lastConnectedDate: Date? = null,// 최근 접속 일자
    val firstOrderedDate: Date? = null,// 최초 구매 일자
    val registeredDate: Date? = null,// 회원 가입 일자
    val isPromotionNewMember: Boolean = false,// 프로모션 신규 회원 여부
    val experimentGroups: List<Experiment> = listOf(),// 실험그룹
    val availableReviewCount: Int = 0,//  작성 가능한 리뷰 수
    val availablePoint: Int = 0,//  사용 가능한 포인트
)
