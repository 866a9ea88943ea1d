/*
 * Room update adapter that writes a CacheUser over the stored row that has the same sno.
 * createQuery gives an UPDATE with 53 placeholders: 52 for the columns and a last one for the
 * WHERE key. bind fills them from the entity in that order. Dates become Long timestamps through
 * the DAO's dateConverter, lists become JSON strings and booleans become 1 or 0. The nested
 * memberGroup, skinTone, skinType and affiliateInformation objects are spread out into prefixed
 * columns.
 */
package app.user.cache

import app.user.cache2.CacheUser
import app.json.JsonUtils
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The shown code uses daoImpl only for its dateConverter, which every date column goes through.
 */
internal class CacheUserUpdater(
    val daoImpl: UserCacheDaoImpl,
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<CacheUser>(database) {
    /**
     * The order of placeholders is the contract bind follows: the n-th ? is index n, and the 53rd,
     * in the WHERE clause, is the key.
     */
    override fun createQuery(): String =
        "UPDATE `CacheUser` SET `sno` = ?,`isAnonymous` = ?,`email` = ?,`name` = ?,`level` = ?,`emoney` = ?,`birthDate` = ?,`profileImageUrl` = ?,`couponsCount` = ?,`cartsCount` = ?,`likesCount` = ?,`favoritesCount` = ?,`ordersCount` = ?,`qnasCount` = ?,`mobile` = ?,`reviewsCount` = ?,`smsAgreedAt` = ?,`pushAgreedAt` = ?,`nightPushAgreedAt` = ?,`likeFoldersCount` = ?,`height` = ?,`weight` = ?,`top` = ?,`bottom` = ?,`shoes` = ?,`bodyType` = ?,`skinProblems` = ?,`lastNotifiedAt` = ?,`age` = ?,`ageRange` = ?,`ordersCountInLast3month` = ?,`ordersAmountInLast3month` = ?,`lastOrderedDate` = ?,`lastConnectedDate` = ?,`firstOrderedDate` = ?,`registeredDate` = ?,`experimentGroups` = ?,`availableReviewCount` = ?,`availablePoint` = ?,`customPersonalInfoCollectionAgreed` = ?,`isDefaultAddressRural` = ?,`needOnboard` = ?,`memberGroup_name` = ?,`memberGroup_level` = ?,`memberGroup_levelColor` = ?,`memberGroup_levelImageUrl` = ?,`skinTone_sno` = ?,`skinTone_name` = ?,`skinType_sno` = ?,`skinType_name` = ?,`memberGroup_isLinkCampaignAffiliator` = ?,`memberGroup_linkCampaignOnboardingDeeplink` = ? WHERE `sno` = ?"

    /**
     * Every index from 1 to 53 is bound on each call; each null check below binds NULL at the same
     * index instead of skipping it.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: CacheUser) {
        statement.bindString(1, entity.sno)
        statement.bindLong(2, if (entity.isAnonymous) 1L else 0L)
        // item is reused for each nullable String column, and a null value binds SQL NULL.
        var item = entity.email
        if (item == null) statement.bindNull(3) else statement.bindString(3, item)
        item = entity.name
        if (item == null) statement.bindNull(4) else statement.bindString(4, item)
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.emoney.toLong())
        // A date is stored as the converter's Long result, and a null result binds NULL.
        val birthDate = daoImpl.dateConverter.toTimestamp(entity.birthDate)
        if (birthDate == null) statement.bindNull(7) else statement.bindLong(7, birthDate)
        item = entity.profileImageUrl
        if (item == null) statement.bindNull(8) else statement.bindString(8, item)
        statement.bindLong(9, entity.couponsCount.toLong())
        statement.bindLong(10, entity.cartsCount.toLong())
        statement.bindLong(11, entity.likesCount.toLong())
        statement.bindLong(12, entity.favoritesCount.toLong())
        statement.bindLong(13, entity.ordersCount.toLong())
        statement.bindLong(14, entity.qnasCount.toLong())
        item = entity.mobile
        if (item == null) statement.bindNull(15) else statement.bindString(15, item)
        statement.bindLong(16, entity.reviewsCount.toLong())
        val smsAgreedAt = daoImpl.dateConverter.toTimestamp(entity.smsAgreedAt)
        if (smsAgreedAt == null) statement.bindNull(17) else statement.bindLong(17, smsAgreedAt)
        val pushAgreedAt = daoImpl.dateConverter.toTimestamp(entity.pushAgreedAt)
        if (pushAgreedAt == null) statement.bindNull(18) else statement.bindLong(18, pushAgreedAt)
        val nightPushAgreedAt = daoImpl.dateConverter.toTimestamp(entity.nightPushAgreedAt)
        if (nightPushAgreedAt == null) statement.bindNull(19) else statement.bindLong(19, nightPushAgreedAt)
        statement.bindLong(20, entity.likeFoldersCount.toLong())
        // Nullable Int columns go through bindInt; for example, a height of 170 binds the long
        // 170, and null binds NULL.
        Companion.bindInt(statement, 21, entity.height)
        Companion.bindInt(statement, 22, entity.weight)
        Companion.bindInt(statement, 23, entity.top)
        Companion.bindInt(statement, 24, entity.bottom)
        Companion.bindInt(statement, 25, entity.shoes)
        Companion.bindInt(statement, 26, entity.bodyType)
        // skinProblems becomes a JSON string only when it is present; a null list binds NULL.
        val skinProblems = entity.skinProblems
        val json = if (skinProblems == null) {
            null
        } else {
            JsonUtils.toJson(skinProblems)
        }
        if (json == null) statement.bindNull(27) else statement.bindString(27, json)
        val lastNotifiedAt = daoImpl.dateConverter.toTimestamp(entity.lastNotifiedAt)
        if (lastNotifiedAt == null) statement.bindNull(28) else statement.bindLong(28, lastNotifiedAt)
        Companion.bindInt(statement, 29, entity.age)
        item = entity.ageRange
        if (item == null) statement.bindNull(30) else statement.bindString(30, item)
        statement.bindLong(31, entity.ordersCountInLast3month.toLong())
        statement.bindLong(32, entity.ordersAmountInLast3month.toLong())
        val lastOrderedDate = daoImpl.dateConverter.toTimestamp(entity.lastOrderedDate)
        if (lastOrderedDate == null) statement.bindNull(33) else statement.bindLong(33, lastOrderedDate)
        val lastConnectedDate = daoImpl.dateConverter.toTimestamp(entity.lastConnectedDate)
        if (lastConnectedDate == null) statement.bindNull(34) else statement.bindLong(34, lastConnectedDate)
        val firstOrderedDate = daoImpl.dateConverter.toTimestamp(entity.firstOrderedDate)
        if (firstOrderedDate == null) statement.bindNull(35) else statement.bindLong(35, firstOrderedDate)
        val registeredDate = daoImpl.dateConverter.toTimestamp(entity.registeredDate)
        if (registeredDate == null) statement.bindNull(36) else statement.bindLong(36, registeredDate)
        // The result of toJson is checked for null here too, and a null result binds NULL at index
        // 37.
        val json2 = JsonUtils.toJson(entity.experimentGroups)
        if (json2 == null) statement.bindNull(37) else statement.bindString(37, json2)
        statement.bindLong(38, entity.availableReviewCount.toLong())
        statement.bindLong(39, entity.availablePoint.toLong())
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(40, if (entity.customPersonalInfoCollectionAgreed) 1L else 0L)
        statement.bindLong(41, if (entity.isDefaultAddressRural) 1L else 0L)
        val needOnboard = entity.needOnboard
        // needOnboard has three states: null binds NULL, true binds 1 and false binds 0.
        if (needOnboard == null) statement.bindNull(42) else statement.bindLong(42, if (needOnboard) 1L else 0L)
        val memberGroup = entity.memberGroup
        // When memberGroup is absent, all four columns from 43 to 46 are set to NULL, so an update
        // without a group clears the stored one.
        if (memberGroup != null) {
            statement.bindString(43, memberGroup.name)
            statement.bindLong(44, memberGroup.level.toLong())
            if (memberGroup.levelColor == null) statement.bindNull(45) else statement.bindString(45, memberGroup.levelColor)
            if (memberGroup.levelImageUrl == null) statement.bindNull(46) else statement.bindString(46, memberGroup.levelImageUrl)
        } else {
            statement.bindNull(43)
            statement.bindNull(44)
            statement.bindNull(45)
            statement.bindNull(46)
        }
        val skinTone = entity.skinTone
        // skinTone and skinType each fill an id column and a name column, or two NULLs when
        // absent.
        if (skinTone != null) {
            statement.bindLong(47, skinTone.sno)
            statement.bindString(48, skinTone.name)
        } else {
            statement.bindNull(47)
            statement.bindNull(48)
        }
        val skinType = entity.skinType
        if (skinType != null) {
            statement.bindLong(49, skinType.sno)
            statement.bindString(50, skinType.name)
        } else {
            statement.bindNull(49)
            statement.bindNull(50)
        }
        // Columns 51 and 52 carry memberGroup_ prefixes in the query but are filled from
        // affiliateInformation.
        val affiliateInformation = entity.affiliateInformation
        if (affiliateInformation != null) {
            statement.bindLong(51, if (affiliateInformation.isLinkCampaignAffiliator) 1L else 0L)
            if (affiliateInformation.linkCampaignOnboardingDeeplink == null) {
                statement.bindNull(52)
            } else {
                statement.bindString(52, affiliateInformation.linkCampaignOnboardingDeeplink)
            }
        } else {
            statement.bindNull(51)
            statement.bindNull(52)
        }
        // The last index binds sno again for the WHERE clause, so only the row with this key
        // changes; if no row matches, nothing is updated.
        statement.bindString(53, entity.sno)
    }

    companion object {
        /**
         * Widens a present Int to Long for binding and binds NULL when it is absent.
         */
        private fun bindInt(statement: SupportSQLiteStatement, index: Int, value: Int?) {
            if (value == null) {
                statement.bindNull(index)
            } else {
                statement.bindLong(index, value.toLong())
            }
        }
    }
}
