/*
 * Maps between the domain User and the cached CacheUser row on top of a generic entity DAO.
 * Subclasses supply the queries for the current user, a user by sno and a stream of the stored
 * row, and this class turns them into User results. Writes convert a User to CacheUser and hand it
 * to upsert. Updates are read-modify-write: look up the row, convert it to a User, apply the
 * caller's function, convert back and upsert. A missing row makes an update return without calling
 * the function.
 */
package app.user.cache

import database.EntityDao
import app.user.cache2.CacheAffiliateInformation
import app.user.cache2.CacheMemberGroup
import app.user.cache2.toCacheSkinCategory
import app.user.cache2.CacheUser
import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

 /**
  * Implements the read and write members of UserCacheDao; saveSession, saveSno and fetchPage stay
  * abstract for subclasses.
  */
 abstract class UserCacheRepository : EntityDao<CacheUser>(), UserCacheDao {
    // Turns cached users into users and skips null values
    class UserFlowMapper(
        private val source: Flow<CacheUser?>,
    ) : Flow<User> {

        /**
         * Each collect starts a new collection of the source and wraps the downstream collector,
         * so every item is filtered and converted on the way through.
         */
        override suspend fun collect(collector: FlowCollector<User>) {
            return source.collect(
                UserEmitMapper(
                    collector = collector,
                ),
            )
        }

        class UserEmitMapper(
            private val collector: FlowCollector<User>,
        ) : FlowCollector<CacheUser?> {

            /**
             * A null row, or a null conversion result, emits nothing, so downstream only receives
             * non-null users.
             */
            override suspend fun emit(value: CacheUser?) {
                value?.toUser()?.let { user: User -> collector.emit(user) }
            }
        }
    }

    /**
     * The row used by updateUser; null means there is no user to update.
     */
    abstract fun findCurrentUser(): CacheUser?

    abstract fun findUserBySno(sno: String): CacheUser?

    abstract fun getUserSource(): Flow<CacheUser?>

    override suspend fun loadUser(sno: String): User? = findUserBySno(sno)?.toUser()

    override fun observeUsers(): Flow<User> {
        // distinctUntilChanged drops a User equal to the one just emitted, so a write that leaves
        // the user unchanged does not notify observers twice.
        return UserFlowMapper(getUserSource()).distinctUntilChanged()
    }

    override suspend fun saveUser(user: User) {
        return upsert(toCacheUser(user))
    }

    override suspend fun updateUser(function: (User) -> User) {
        // With no current user the function is never invoked and nothing is written.
        val currentUser = findCurrentUser() ?: return
        // The row written takes the sno of the User the function returns, not the sno of the row
        // that was read.
        val cacheUser: CacheUser = toCacheUser(function.invoke(currentUser.toUser()))
        return upsert(cacheUser)
    }

    override suspend fun updateUserBy(sno: String, function: (User) -> User) {
        val currentUser = findUserBySno(sno) ?: return
        val cacheUser: CacheUser = toCacheUser(function.invoke(currentUser.toUser()))
        return upsert(cacheUser)
    }

    companion object {
        /**
         * Field-by-field copy; nested objects that are null stay null, and present ones are
         * rebuilt as their cache types.
         */
        fun toCacheUser(user: User): CacheUser {
            return CacheUser(
                sno = user.sno,
                isAnonymous = user.isAnonymous,
                email = user.email,
                name = user.name,
                level = user.level,
                emoney = user.emoney,
                birthDate = user.birthDate,
                profileImageUrl = user.profileImageUrl,
                couponsCount = user.couponsCount,
                cartsCount = user.cartsCount,
                likesCount = user.likesCount,
                favoritesCount = user.favoritesCount,
                ordersCount = user.ordersCount,
                qnasCount = user.qnasCount,
                mobile = user.mobile,
                reviewsCount = user.reviewsCount,
                memberGroup = user.memberGroup?.let {
                    CacheMemberGroup(
                        name = it.name,
                        level = it.level,
                        levelColor = it.levelColor,
                        levelImageUrl = it.levelImageUrl
                    )
                },
                smsAgreedAt = user.smsAgreedAt,
                pushAgreedAt = user.pushAgreedAt,
                nightPushAgreedAt = user.nightPushAgreedAt,
                likeFoldersCount = user.likeFoldersCount,
                height = user.height,
                weight = user.weight,
                top = user.top,
                bottom = user.bottom,
                shoes = user.shoes,
                bodyType = user.bodyType,
                skinTone = user.skinTone.run {
                    this?.let {
                        it.toCacheSkinCategory()
                    }
                },
                skinType = user.skinType.run {
                    this?.let {
                        it.toCacheSkinCategory()
                    }
                },
                skinProblems = user.skinProblems.run {
                    // A null skinProblems list stays null; otherwise each category is converted in
                    // order, and an empty list stays empty.
                    this?.map { skinCategory ->
                        skinCategory.toCacheSkinCategory()
                    }
                },
                lastNotifiedAt = user.lastNotifiedAt,
                age = user.age,
                ageRange = user.ageRange,
                ordersCountInLast3month = user.ordersCountInLast3month,
                ordersAmountInLast3month = user.ordersAmountInLast3month,
                lastOrderedDate = user.lastOrderedDate,
                lastConnectedDate = user.lastConnectedDate,
                firstOrderedDate = user.firstOrderedDate,
                registeredDate = user.registeredDate,
                experimentGroups = user.experimentGroups,
                availableReviewCount = user.availableReviewCount,
                availablePoint = user.availablePoint,
                customPersonalInfoCollectionAgreed = user.customPersonalInfoCollectionAgreed,
                isDefaultAddressRural = user.isDefaultAddressRural,
                needOnboard = user.needOnboard,
                affiliateInformation = user.affiliateInformation?.let {
                    CacheAffiliateInformation(
                        isLinkCampaignAffiliator = it.isLinkCampaignAffiliator,
                        linkCampaignOnboardingDeeplink = it.linkCampaignOnboardingDeeplink,
                    )
                },
            )
        }
    }
}
