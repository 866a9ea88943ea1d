/*
 * Models the rows of a detail screen list as variants of one marker interface. The data classes
 * carry the state a row renders, while Loading and GoodsDetailHtmlInfoItem are singletons with no
 * state. Equality decides whether two rows count as the same, and each toString prints a short
 * label without the DetailItem prefix.
 */
package app.main

import affiliate.viewmodel.GoodsDetailParams
import app.assembly.BannerType
import app.coupon.state2.TagList
import app.outfit.OutfitStates
import viewitem.ViewItem

interface DetailItem {
    data class TermsOfServiceItem(val legalText: String): DetailItem {
        override fun toString(): String {
            return "TermsOfService(legalText=$legalText)"
        }
    }
    /** The row shown while a part of the list is still loading. */
    object Loading: DetailItem {
        override fun toString(): String = "Loading"
    }
    object GoodsDetailHtmlInfoItem: DetailItem {
        /**
         * Any instance of this type is equal to it, and the fixed hash code keeps equals and
         * hashCode consistent.
         */
        override fun equals(other: Any?): Boolean = other is GoodsDetailHtmlInfoItem

        override fun hashCode(): Int = 1655305534

        override fun toString(): String {
            return "GoodsDetailHtmlInfo"
        }
    }
    /**
     * When not given, type is null and bottom is 20, and all four fields take part in equality.
     */
    data class TitleItem(val text: String, val type: String? = null, val bottom:Int = 20, val hasAd: Boolean = false): DetailItem {
        override fun toString(): String = "Title(text=$text, type=$type, bottom=$bottom, hasAd=$hasAd)"
    }
    /**
     * The default key is a fresh Any(), which compares by identity, so two dividers built with
     * defaults are never equal; pass the same key to make them equal.
     */
    data class DividerItem(@JvmField val key: Any = Any()): DetailItem {
        override fun toString(): String = "Divider(key=$key)"
    }
    class SpaceItem: DetailItem {
        /**
         * Unlike DividerItem, every SpaceItem equals every other and all share the hash of 20, so
         * separate instances count as duplicates.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is SpaceItem
        }

        override fun hashCode(): Int = 20.hashCode()

        override fun toString(): String = "Space(height=20)"
    }
    data class GoodsRelatedHasTagItem(val state: TagList): DetailItem {
        override fun toString(): String = "GoodsRelatedHasTag(state=$state)"
    }
    data class GoodsRelatedOutfitItem(val state: OutfitStates): DetailItem {
        override fun toString(): String = "GoodsRelatedOutfit(state=$state)"
    }
    data class AiStudioMarketItem(val deeplink: String, val imageUrls: List<String>): DetailItem {
        override fun toString(): String = "AiStudioMarketModel(deeplink=$deeplink, imageUrls=$imageUrls)"
    }
    /**
     * Equality compares the lists element by element, so it rests on how each ViewItem defines
     * equals.
     */
    data class GoodsAtomicItemsItem(val stateItems: List<ViewItem<BannerType, *>>): DetailItem {
        override fun toString(): String = "GoodsAtomicItems(stateItems=$stateItems)"
    }
    data class BeautyBannerItem(val state: GoodsDetailParams): DetailItem {
        override fun toString(): String {
            return "BeautyBanner(state=$state)"
        }
    }
}
