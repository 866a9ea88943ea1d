/*
 * Converts goods lists into presenter states, first turning each item's raw render into a SelreNo
 * whose data keeps only the fields its enabled contents allow. mapStandardGoods builds standard
 * presenters, optionally numbering items per listId through a counter map in the CacheHolder that
 * keeps counting across calls sharing the holder, and merges positional, item and caller logging.
 * toLoggable and toLoggableList build core presenters with the item's own logging. In all three,
 * an item whose render fails conversion is dropped: data mismatches go to ErrorLogger, unsupported
 * renders are skipped silently.
 */
package selreno

import analytics.AnalyticsParam
import app.flow2.CacheHolder
import app.goods.carousel.GoodsItemPresenter
import app.goods.carousel.GoodsItemPresenter2
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNo
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoContent
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoRaw
import com.meltatec.feature.ably.domain.entity.goods.render.SelreNoTypeDataNotMatchedException
import com.meltatec.feature.commerce.domain.entity.goods.render.NotSupportedSelreNoTypeException
import com.meltatec.util.entity.logging.Logging
import commerce.goods.GoodsLoggingMapper
import logging.ErrorLogger

/**
 * GoodsStandard 와 LoggableGoodsItem 을 SelreNo 를 거쳐 상품 상태 (GoodsItemPresenter2, GoodsItemPresenter) 로 변환합니다.
 **/
class SelreNoMapper(
    private val coreStateFactory: GoodsItemPresenter.GoodsItemFactory,
    private val standardStateFactory: GoodsItemPresenter2.GoodsItemPresenterFactory,
) : GoodsLoggingMapper {
    /**
     * Keeps input order, and an item with a null render yields no presenter. The counter advances
     * before the render is checked, so dropped items still use up an index: listIds a, a, b with
     * an empty cache get 0, 1, 0 and leave the map at a=2, b=1.
     */
    fun mapStandardGoods(
        standardGoodsList: List<GoodsStandard>,
        cache: CacheHolder? = null,
        input: ((GoodsStandard) -> Any?)? = null,
    ): ArrayList<GoodsItemPresenter2> {
        val tempList = arrayListOf<GoodsItemPresenter2?>()
        // map is used only for its side effects on tempList and the cache; its result is
        // discarded.
        standardGoodsList.map { standard ->
            // listId 별 순번을 증가시키고, 증가 전 값을 인덱스로 사용합니다.
            val listIndex = cache?.let { holder ->
                // The holder's cache is the per-listId counter (a null listId counts as one list).
                @Suppress("UNCHECKED_CAST") val listIndexMap = holder.cache as MutableMap<String?, Int>
                // A listId not yet in the map starts at 0.
                val index = listIndexMap[standard.listId] ?: 0
                listIndexMap[standard.listId] = index + 1
                index
            }

            tempList.add(
                standard.let {
                    it.render?.let { render ->
                        try {
                            // A listIndex already on the item overrides the cache index, and the
                            // same value goes to both LIST_INDEX and INDEX; with no cache and no
                            // listIndex both are null.
                            this.standardStateFactory.create(
                                goods = standard,
                                render = render.toSelreNo(),
                                logging = Logging(
                                    @Suppress("UNCHECKED_CAST") (mapOf(
                                        AnalyticsParam.LIST_ID.toPair(standard.listId),
                                        AnalyticsParam.LIST_INDEX.toPair(standard.listIndex ?: listIndex),
                                        AnalyticsParam.INDEX.toPair(standard.listIndex ?: listIndex),
                                    ) as Map<String, Any>),
                                ) + it.logging + input?.let { handler -> handler(standard) as Logging? }
                                    ?: Logging.EMPTY,
                            )
                        } catch (e: SelreNoTypeDataNotMatchedException) {
                            // A mismatch is logged and the item dropped, while an unsupported
                            // render below is dropped without logging.
                            ErrorLogger.e(e)
                            null
                        } catch (e: NotSupportedSelreNoTypeException) {
                            null
                        }
                    }
                },
            )
        }

        // Nulls from skipped items are removed here; an empty input gives an empty list.
        return ArrayList(tempList.filterNotNull())
    }

    /**
     * Throws NotSupportedSelreNoTypeException when contents, size or data is null. Throws
     * SelreNoTypeDataNotMatchedException when an enabled content lacks its required field.
     */
    private fun SelreNoRaw.toSelreNo(): SelreNo {
        // Local copies let the compiler smart-cast these nullable properties after the null check.
        val contents = contents
        val size = size
        val data = data

        // Nulls and duplicates in contents are removed first. Each field of data survives only if
        // its content is enabled: with contents NAME and PRICE, storeText, chips, ctaButton and
        // the rest become null; chips that survive are then narrowed to those whose extractMeta()
        // returns true.
        val selreNo = if (contents == null || size == null || data == null) null
        else contents
            .filterNotNull()
            .toSet()
            .apply {
                // Every enabled content with a notNullField must find that field set on data; the
                // first null one aborts conversion with the joined contents and the data's text.
                forEach { content ->
                    content.notNullField?.let { field ->
                        if (field.get(data) == null) throw SelreNoTypeDataNotMatchedException(
                            joinToString(),
                            data.toString(),
                        )
                    }
                }
            }
            .let { enableContents ->
                data.copy(
                    price = data.price.takeIf { enableContents.contains(SelreNoContent.PRICE) },
                    name = data.name.takeIf { enableContents.contains(SelreNoContent.NAME) },
                    storeText = data.storeText.takeIf { enableContents.contains(SelreNoContent.STORE) },
                    nudgingText = data.nudgingText.takeIf { enableContents.contains(SelreNoContent.NUDGING) },
                    chips = data.chips.takeIf { enableContents.contains(SelreNoContent.CHIPS) },
                    topNudgingText = data.topNudgingText.takeIf { enableContents.contains(SelreNoContent.TOP_NUDGING) },
                    priceDescription = data.priceDescription.takeIf { enableContents.contains(SelreNoContent.PRICE_DESCRIPTION) },
                    cutoff = data.cutoff.takeIf { enableContents.contains(SelreNoContent.CUTOFF) },
                    ctaButton = data.ctaButton.takeIf { enableContents.contains(SelreNoContent.BOTTOM_CTA_BUTTON) },
                ).let { selreNoData ->
                    selreNoData.copy(chips = selreNoData.chips?.filter { it.extractMeta() })
                }.let { selreNoData ->
                    SelreNo(
                        contents = enableContents,
                        size = size,
                        data = selreNoData,
                    )
                }
            }

        // Missing contents, size or data ends here as an unsupported render.
        return selreNo ?: throw NotSupportedSelreNoTypeException()
    }

    /**
     * The item must be a GoodsCore; its logging is passed through unchanged and conversion
     * failures return null.
     */
    override fun toLoggable(loggableGoods: LoggableGoodsItem<*>): GoodsItemPresenter? {
        return with(loggableGoods) {
            try {
                coreStateFactory.create(
                    goods = item as GoodsCore,
                    render = render.toSelreNo(),
                    logging = logging,
                )
            } catch (e: SelreNoTypeDataNotMatchedException) {
                ErrorLogger.e(e)
                null
            } catch (e: NotSupportedSelreNoTypeException) {
                null
            }
        }
    }

    /**
     * Same conversion as toLoggable for each element, keeping order and dropping failures; no list
     * indexes are assigned.
     */
    override fun toLoggableList(goodsList: List<LoggableGoodsItem<*>>): ArrayList<GoodsItemPresenter> {
        val tempList = arrayListOf<GoodsItemPresenter?>()
        goodsList.map { loggableGoodsItem ->
            tempList.add(
                loggableGoodsItem.let {
                    try {
                        coreStateFactory.create(
                            goods = it.item as GoodsCore,
                            render = it.render.toSelreNo(),
                            logging = it.logging,
                        )
                    } catch (e: SelreNoTypeDataNotMatchedException) {
                        ErrorLogger.e(e)
                        null
                    } catch (e: NotSupportedSelreNoTypeException) {
                        null
                    }
                },
            )
        }

        return ArrayList(tempList.filterNotNull())
    }
}
