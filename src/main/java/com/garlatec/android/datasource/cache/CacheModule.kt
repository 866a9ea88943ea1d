/*
 * Registers twenty-three cache entity classes from the entity, market and cart packages as one
 * Realm schema module. A Realm configuration built with this module stores and queries exactly
 * these classes, so a new cached entity has to be added to the classes list before Realm will
 * accept it.
 */
package com.garlatec.android.datasource.cache

import cart.CacheCartItem
import cart.CacheCartSection
import entity.CacheAdvertisementEvent
import entity.CacheCartCategory
import entity.CacheCategory
import entity.CacheExperiment
import entity.CacheFolder
import entity.CacheGoodsCategory
import entity.CacheGoodsDetail
import entity.CacheGoodsDetailMarket
import entity.CacheGoodsLike
import entity.CacheLogging
import entity.CacheMainCategory
import entity.CacheMemberGroup
import entity.CacheOption
import entity.CacheReviewPatch
import entity.CacheUser
import io.realm.annotations.RealmModule
import market.CacheMarketDetail
import market.CacheMarketFavorite
import market.CacheMarketInformation
import market.CacheMarketType
import market.CacheModel
import market.CacheModelSize

/**
 * library = true marks this as a library module: Realm creates no default module for it, so these
 * classes are reachable only when a configuration passes this module explicitly.
 */
@RealmModule(
    classes = [
        CacheUser::class,
        CacheMemberGroup::class,
        CacheExperiment::class,
        CacheGoodsDetail::class,
        CacheGoodsDetailMarket::class,
        CacheGoodsCategory::class,
        CacheGoodsLike::class,
        CacheFolder::class,
        CacheOption::class,
        CacheMainCategory::class,
        CacheCategory::class,
        CacheMarketDetail::class,
        CacheMarketType::class,
        CacheModel::class,
        CacheModelSize::class,
        CacheMarketInformation::class,
        CacheMarketFavorite::class,
        CacheReviewPatch::class,
        CacheLogging::class,
        CacheAdvertisementEvent::class,
        CacheCartSection::class,
        CacheCartItem::class,
        CacheCartCategory::class
    ],
    library = true
)
class CacheModule
