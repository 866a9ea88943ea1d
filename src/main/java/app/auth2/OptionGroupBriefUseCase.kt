/*
 * Fetches a goods item's option data through deleteItem and maps the returned record into an
 * OptionGroupBrief, with a delivery-type fallback and index-matched option groups.
 */
package app.auth2

import app.repository.CartRepository2
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.commerce.domain.dto.DeliveryType

class OptionGroupBriefUseCase(
    private val optionRepository: CartRepository2
) {
    suspend fun getOptionGroupBrief(goodsNo: Long): OptionGroupBrief {
        val optionBrief = optionRepository.deleteItem(goodsNo)
        // An unrecognized delivery type, where DeliveryType.get returns null, falls back to
        // STANDARD. Option groups are numbered from 1, and each takes its sno and count fields
        // from optionGroups at the same index, staying null where that list is shorter; for
        // example, two option names with one group give group 2 null values.
        return OptionGroupBrief(
            optionBrief.minimumOrderAmount,
            optionBrief.minimumOrderRequiredCategory,
            optionBrief.minimumOrderAmountNudgingText,
            DeliveryType.get(optionBrief.goodsDeliveryType) ?: DeliveryType.STANDARD,
            optionBrief.optionNames.mapIndexed { index, optionName ->
                OptionGroup(
                    index + 1,
                    optionName,
                    null,
                    optionBrief.optionGroups.getOrNull(index)?.firstGoodsOptionSno,
                    optionBrief.optionGroups.getOrNull(index)?.singleOptionSno,
                    optionBrief.optionGroups.getOrNull(index)?.componentCount
                )
            },
            optionBrief.textOption,
            null,
            optionBrief.syroLixOrderDeadlineTime,
            optionBrief.thirdPlDeliveryOrderDeadlineTime,
            optionBrief.salesMethod,
            optionBrief.enableQuickOptionPick
        )
    }
}
