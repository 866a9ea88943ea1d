package app.market.ranking

import android.os.Parcel
import android.os.Parcelable
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption
import com.meltatec.feature.commerce.domain.dto.MarketType
import kotlinx.parcelize.Parcelize

/**
 * 랭킹용
 */
@Parcelize
data class MarketRankingFilterParams(
    val currentFilter: RankingMarketFilterOption,
    val marketType: MarketType,
    val currentAge: AgeTag?,
) : Parcelable
