/*
 * Binds one cached user to a 52-placeholder INSERT for Room's insertion adapter. createQuery fixes
 * the column order, and bind fills each placeholder by that same 1-based position, so the two must
 * change together. Booleans become 0 or 1, dates go through the shared date converter into Long
 * timestamps, lists are stored as JSON text, and the nested objects are flattened into prefixed
 * columns. Nullable values bind SQL NULL instead of a value.
 */
package app.user.cache

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.json.JsonUtils
import app.user.cache2.CacheAffiliateInformation
import app.user.cache2.CacheMemberGroup
import app.user.cache2.CacheSkinCategory
import app.user.cache2.CacheUser
import androidx.room.RoomDatabase

/**
 * converters supplies dateConverter, which every date field goes through; the database is passed
 * on to Room's base adapter.
 */
class CacheUserInsertAdapter(
    val converters: UserCacheDaoImpl,
    __db: RoomDatabase
) : EntityInsertionAdapter<CacheUser>(__db) {
  /**
   * Plain INSERT with no conflict clause; the column list order sets each bind index, e.g. sno is
   * 1, mobile is 15 and the last affiliate column is 52.
   */
  protected override fun createQuery(): String = "INSERT INTO `CacheUser` (`sno`,`isAnonymous`,`email`,`name`,`level`,`emoney`,`birthDate`,`profileImageUrl`,`couponsCount`,`cartsCount`,`likesCount`,`favoritesCount`,`ordersCount`,`qnasCount`,`mobile`,`reviewsCount`,`smsAgreedAt`,`pushAgreedAt`,`nightPushAgreedAt`,`likeFoldersCount`,`height`,`weight`,`top`,`bottom`,`shoes`,`bodyType`,`skinProblems`,`lastNotifiedAt`,`age`,`ageRange`,`ordersCountInLast3month`,`ordersAmountInLast3month`,`lastOrderedDate`,`lastConnectedDate`,`firstOrderedDate`,`registeredDate`,`experimentGroups`,`availableReviewCount`,`availablePoint`,`customPersonalInfoCollectionAgreed`,`isDefaultAddressRural`,`needOnboard`,`memberGroup_name`,`memberGroup_level`,`memberGroup_levelColor`,`memberGroup_levelImageUrl`,`skinTone_sno`,`skinTone_name`,`skinType_sno`,`skinType_name`,`memberGroup_isLinkCampaignAffiliator`,`memberGroup_linkCampaignOnboardingDeeplink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Called by the base adapter once per entity before the insert runs; every placeholder from 1 to
   * 52 gets a value or NULL on each call, so no index is left unbound.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: CacheUser) {
    statement.bindString(1, entity.sno)
    // Non-null Boolean stored as an integer: true binds 1, false binds 0.
    val _tmp: Int = if (entity.isAnonymous) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    val _tmpEmail: String? = entity.email
    // Nullable text: a null email binds SQL NULL, not an empty string.
    if (_tmpEmail == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpEmail)
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpName)
    }
    // Int counts are widened to Long because the statement has only a Long integer binder.
    statement.bindLong(5, entity.level.toLong())
    statement.bindLong(6, entity.emoney)
    // Dates are converted before binding; a null date, or a null result from the converter, binds
    // NULL.
    val _tmp_1: Long? = converters.dateConverter.toTimestamp(entity.birthDate)
    if (_tmp_1 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_1)
    }
    val _tmpProfileImageUrl: String? = entity.profileImageUrl
    if (_tmpProfileImageUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpProfileImageUrl)
    }
    statement.bindLong(9, entity.couponsCount.toLong())
    statement.bindLong(10, entity.cartsCount.toLong())
    statement.bindLong(11, entity.likesCount.toLong())
    statement.bindLong(12, entity.favoritesCount.toLong())
    statement.bindLong(13, entity.ordersCount.toLong())
    statement.bindLong(14, entity.qnasCount.toLong())
    val _tmpMobile: String? = entity.mobile
    if (_tmpMobile == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpMobile)
    }
    statement.bindLong(16, entity.reviewsCount.toLong())
    val _tmp_2: Long? = converters.dateConverter.toTimestamp(entity.smsAgreedAt)
    if (_tmp_2 == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmp_2)
    }
    val _tmp_3: Long? = converters.dateConverter.toTimestamp(entity.pushAgreedAt)
    if (_tmp_3 == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmp_3)
    }
    val _tmp_4: Long? = converters.dateConverter.toTimestamp(entity.nightPushAgreedAt)
    if (_tmp_4 == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp_4)
    }
    statement.bindLong(20, entity.likeFoldersCount.toLong())
    // Body measurements are nullable Ints: null binds NULL, otherwise the value is widened to
    // Long.
    val _tmpHeight: Int? = entity.height
    if (_tmpHeight == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpHeight.toLong())
    }
    val _tmpWeight: Int? = entity.weight
    if (_tmpWeight == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpWeight.toLong())
    }
    val _tmpTop: Int? = entity.top
    if (_tmpTop == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpTop.toLong())
    }
    val _tmpBottom: Int? = entity.bottom
    if (_tmpBottom == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, _tmpBottom.toLong())
    }
    val _tmpShoes: Int? = entity.shoes
    if (_tmpShoes == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmpShoes.toLong())
    }
    val _tmpBodyType: Int? = entity.bodyType
    if (_tmpBodyType == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmpBodyType.toLong())
    }
    // A null skinProblems list binds NULL; otherwise the list is serialized with JsonUtils.toJson2
    // and bound as text, and a null serializer result also binds NULL.
    val _tmp_5: String? = entity.skinProblems?.let { JsonUtils.toJson2(it) }
    if (_tmp_5 == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmp_5)
    }
    val _tmp_6: Long? = converters.dateConverter.toTimestamp(entity.lastNotifiedAt)
    if (_tmp_6 == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmp_6)
    }
    val _tmpAge: Int? = entity.age
    if (_tmpAge == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmpAge.toLong())
    }
    val _tmpAgeRange: String? = entity.ageRange
    if (_tmpAgeRange == null) {
      statement.bindNull(30)
    } else {
      statement.bindString(30, _tmpAgeRange)
    }
    statement.bindLong(31, entity.ordersCountInLast3month.toLong())
    statement.bindLong(32, entity.ordersAmountInLast3month.toLong())
    val _tmp_7: Long? = converters.dateConverter.toTimestamp(entity.lastOrderedDate)
    if (_tmp_7 == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmp_7)
    }
    val _tmp_8: Long? = converters.dateConverter.toTimestamp(entity.lastConnectedDate)
    if (_tmp_8 == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmp_8)
    }
    val _tmp_9: Long? = converters.dateConverter.toTimestamp(entity.firstOrderedDate)
    if (_tmp_9 == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmp_9)
    }
    val _tmp_10: Long? = converters.dateConverter.toTimestamp(entity.registeredDate)
    if (_tmp_10 == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmp_10)
    }
    // Serialized unconditionally, unlike skinProblems; only a null serializer result binds NULL.
    val _tmpExperimentGroups: String? = JsonUtils.toJson2(entity.experimentGroups)
    if (_tmpExperimentGroups == null) {
      statement.bindNull(37)
    } else {
      statement.bindString(37, _tmpExperimentGroups)
    }
    statement.bindLong(38, entity.availableReviewCount.toLong())
    statement.bindLong(39, entity.availablePoint.toLong())
    // Two more non-null flags, each stored as 1 or 0.
    val _tmp_11: Int = if (entity.customPersonalInfoCollectionAgreed) 1 else 0
    statement.bindLong(40, _tmp_11.toLong())
    val _tmp_12: Int = if (entity.isDefaultAddressRural) 1 else 0
    statement.bindLong(41, _tmp_12.toLong())
    // needOnboard is three-state: null binds NULL, true binds 1 and false binds 0, so unknown
    // stays distinct from false.
    val _tmp_13: Boolean? = entity.needOnboard
    val _tmp_14: Int? = _tmp_13?.let { if (it) 1 else 0 }
    if (_tmp_14 == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, _tmp_14.toLong())
    }
    // The member group is flattened into columns 43 to 46; name and level are bound directly as
    // non-null, while color and image URL may each be NULL.
    val _tmpMemberGroup: CacheMemberGroup? = entity.memberGroup
    if (_tmpMemberGroup != null) {
      statement.bindString(43, _tmpMemberGroup.name)
      statement.bindLong(44, _tmpMemberGroup.level.toLong())
      val _tmp_15: String? = _tmpMemberGroup.levelColor
      if (_tmp_15 == null) {
        statement.bindNull(45)
      } else {
        statement.bindString(45, _tmp_15)
      }
      val _tmp_16: String? = _tmpMemberGroup.levelImageUrl
      if (_tmp_16 == null) {
        statement.bindNull(46)
      } else {
        statement.bindString(46, _tmp_16)
      }
    } else {
      // A missing group binds NULL in all four columns, including name and level, which are never
      // NULL when the group exists.
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
    }
    // Skin tone and skin type each flatten into an sno and name pair, columns 47-48 and 49-50;
    // when absent, both columns of the pair are NULL.
    val _tmp_17: CacheSkinCategory? = entity.skinTone
    if (_tmp_17 != null) {
      statement.bindLong(47, _tmp_17.sno.toLong())
      statement.bindString(48, _tmp_17.name)
    } else {
      statement.bindNull(47)
      statement.bindNull(48)
    }
    val _tmp_18: CacheSkinCategory? = entity.skinType
    if (_tmp_18 != null) {
      statement.bindLong(49, _tmp_18.sno.toLong())
      statement.bindString(50, _tmp_18.name)
    } else {
      statement.bindNull(49)
      statement.bindNull(50)
    }
    // Affiliate information fills columns 51 and 52, which carry the memberGroup_ prefix in the
    // column list; its flag is stored as 1 or 0.
    val _tmp_19: CacheAffiliateInformation? = entity.affiliateInformation
    if (_tmp_19 != null) {
      val _tmp_20: Int = if (_tmp_19.isLinkCampaignAffiliator) 1 else 0
      statement.bindLong(51, _tmp_20.toLong())
      val _tmpLinkCampaignOnboardingDeeplink: String? = _tmp_19.linkCampaignOnboardingDeeplink
      if (_tmpLinkCampaignOnboardingDeeplink == null) {
        statement.bindNull(52)
      } else {
        statement.bindString(52, _tmpLinkCampaignOnboardingDeeplink)
      }
    } else {
      // Missing affiliate information binds NULL to both columns, so a stored 0 means the flag was
      // present and false.
      statement.bindNull(51)
      statement.bindNull(52)
    }
  }
}
