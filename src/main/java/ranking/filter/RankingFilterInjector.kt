package ranking.filter

/** The fragment component's injection of the market ranking filter sheet (RankingFilterBottomSheet.onAttach casts to it). */
interface RankingFilterInjector {
    fun inject(sheet: RankingFilterBottomSheet)
}
