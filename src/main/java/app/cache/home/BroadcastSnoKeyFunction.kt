/*
 * Declares ten accessors, each returning one data-access object from app.cache.dao, so an
 * implementer can hand all of them out through one type. Nothing here fixes whether repeated calls
 * return the same instance.
 */
package app.cache.home

import app.cache.dao.AdEventBatcher
import app.cache.dao.ComponentDao
import app.cache.dao.ConfigRepository
import app.cache.dao.CouponIssueDao
import app.cache.dao.FolderRepository
import app.cache.dao.FenbeRiaDao
import app.cache.dao.MarketFavoriteRepository
import app.cache.dao.OutfitBookmarkDao2
import app.cache.dao.OutfitLikeDao
import app.cache.dao.ScreenDescriptionRepository

interface BroadcastSnoKeyFunction {

    fun marketFavoriteRepository(): MarketFavoriteRepository

    fun configRepository(): ConfigRepository

    fun couponIssueDao(): CouponIssueDao

    fun outfitLikeDao(): OutfitLikeDao

    fun componentDao(): ComponentDao

    fun outfitBookmarkDao2(): OutfitBookmarkDao2

    fun fenbeRiaDao(): FenbeRiaDao

    fun screenDescriptionRepository(): ScreenDescriptionRepository

    fun adEventBatcher(): AdEventBatcher

    fun folderRepository(): FolderRepository
}
