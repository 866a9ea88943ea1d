/*
 * Keeps a cached snapshot of a user. Its nested values are held in cache-side types such as
 * CacheMemberGroup, CacheSkinCategory and CacheAffiliateInformation rather than the entity types.
 * toUser turns the snapshot back into an entity User, passing plain fields through unchanged and
 * rebuilding each nested value as its entity counterpart. SkinCategory.toCacheSkinCategory covers
 * the opposite direction for skin categories.
 */
package app.user.cache2

import com.meltatec.arch.user.entity.AffiliateInformation
import com.meltatec.arch.user.entity.MemberGroup
import com.meltatec.arch.user.entity.SkinCategory
import com.meltatec.arch.user.entity.User
import java.util.Date

/**
 * 유저 객체
 */
data class CacheUser(
    val sno: String,
    val isAnonymous: Boolean,
    val email: String?,
    val name: String?,
    val level: Int,
    val emoney: Long,
    val birthDate: Date?,
    val profileImageUrl: String?,
    val couponsCount: Int,
    val cartsCount: Int,
    val likesCount: Int,
    val favoritesCount: Int,
    val ordersCount: Int,
    val qnasCount: Int,
    val mobile: String?,
    val reviewsCount: Int,
    val memberGroup: CacheMemberGroup?,
    val smsAgreedAt: Date?,
    val pushAgreedAt: Date?,
    val nightPushAgreedAt: Date?,
    val likeFoldersCount: Int,
    val height: Int?,
    val weight: Int?,
    val top: Int?,
    val bottom: Int?,
    val shoes: Int?,
    val bodyType: Int?,
    val skinTone: CacheSkinCategory?,
    val skinType: CacheSkinCategory?,
    val skinProblems: List<CacheSkinCategory>?,
    val lastNotifiedAt: Date?,
    val age: Int?,
    val ageRange: String?,
    val ordersCountInLast3month: Int,
    val ordersAmountInLast3month: Int,
    val lastOrderedDate: Date?,
    val lastConnectedDate: Date?,
    val firstOrderedDate: Date?,
    val registeredDate: Date?,
    val experimentGroups: List<String>,
    val availableReviewCount: Int,
    val availablePoint: Int,
    val customPersonalInfoCollectionAgreed: Boolean,
    val isDefaultAddressRural: Boolean,
    val needOnboard: Boolean?,
    val affiliateInformation: CacheAffiliateInformation?
) {

    /**
     * Builds a new User on every call, using named arguments, so the order of fields here need not
     * match either constructor. A null memberGroup, skinTone, skinType or affiliateInformation
     * stays null. A null skinProblems becomes an empty list, so a user cached without skin
     * problems and one cached with an empty list both come back with listOf(). For example,
     * skinProblems holding two categories yields two SkinCategory objects with the same sno and
     * name, in the same order.
     */
    fun toUser(): User {
        return User(
            sno = sno,
            isAnonymous = isAnonymous,
            email = email,
            name = name,
            level = level,
            emoney = emoney,
            birthDate = birthDate,
            profileImageUrl = profileImageUrl,
            couponsCount = couponsCount,
            cartsCount = cartsCount,
            likesCount = likesCount,
            favoritesCount = favoritesCount,
            ordersCount = ordersCount,
            qnasCount = qnasCount,
            mobile = mobile,
            reviewsCount = reviewsCount,
            memberGroup = memberGroup?.let { MemberGroup(it.name, it.level, it.levelColor, it.levelImageUrl) },
            smsAgreedAt = smsAgreedAt,
            pushAgreedAt = pushAgreedAt,
            nightPushAgreedAt = nightPushAgreedAt,
            likeFoldersCount = likeFoldersCount,
            height = height,
            weight = weight,
            top = top,
            bottom = bottom,
            shoes = shoes,
            bodyType = bodyType,
            skinTone = skinTone?.let { SkinCategory(it.sno, it.name) },
            skinType = skinType?.let { SkinCategory(it.sno, it.name) },
            skinProblems = skinProblems?.map { SkinCategory(it.sno, it.name) } ?: listOf(),
            lastNotifiedAt = lastNotifiedAt,
            age = age,
            ageRange = ageRange,
            ordersCountInLast3month = ordersCountInLast3month,
            ordersAmountInLast3month = ordersAmountInLast3month,
            lastOrderedDate = lastOrderedDate,
            lastConnectedDate = lastConnectedDate,
            firstOrderedDate = firstOrderedDate,
            registeredDate = registeredDate,
            experimentGroups = experimentGroups,
            availableReviewCount = availableReviewCount,
            availablePoint = availablePoint,
            customPersonalInfoCollectionAgreed = customPersonalInfoCollectionAgreed,
            isDefaultAddressRural = isDefaultAddressRural,
            needOnboard = needOnboard,
            affiliateInformation = affiliateInformation?.let {
                // Copies both affiliate fields by name, and a null deeplink stays null.
                AffiliateInformation(
                    isLinkCampaignAffiliator = it.isLinkCampaignAffiliator,
                    linkCampaignOnboardingDeeplink = it.linkCampaignOnboardingDeeplink
                )
            }
        )
    }
}
