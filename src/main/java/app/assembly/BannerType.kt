/*
 * Names the view types that a component screen's rows can have. Each constant's key is its exact
 * name, and the companion exposes all constants as a list plus three icon-list aliases.
 * ComponentRenderers maps most constants to a composable; a constant with no entry there draws
 * nothing.
 */
package app.assembly

/**
 * View type of one row of a component screen (header, body or footer), keyed by its name.
 */
enum class BannerType {
    /**
     * The constants are in alphabetical order, so their ordinals follow that order. Adding a
     * constant in between shifts the ordinal of every later constant.
     */
    AssembleFilterGoodsList,
    Banner,
    BannerCarousel,
    BannerWithActionButton,
    BannerWithGoodsCardCarousel,
    BrandList,
    BrandWithImage,
    CheckboxFilterList,
    CompanyInfo,
    DescriptionCardCarousel,
    DividerList,
    DownloadableCoupons,
    DownloadedCoupons,
    EmptyDescription,
    EventGrid,
    ExpandableCategoryList,
    Filter,
    FiveColIconList,
    FlipDescriptionCard,
    FourColIconList,
    FrequentlyVisitedMarket,
    GarneRixPreBidCarousel,
    GoodsCardCarousel,
    GoodsCarouselCalendar,
    HeadlineLarge,
    HeadlineLarge2Line,
    HeadlineOneLineDynamic,
    HeadlineOnlyText,
    HeadlineOverlineTimer,
    HeadlineReload1Line,
    HeadlineSelectable1Line,
    HeadlineSmall,
    HeadlineSmall1Line,
    HeadlineSmall1LineCompact,
    HeadlineSmall1LineWithText,
    HeadlineSmall1LineWithTextCompact,
    HeadlineSmall1LineWithTimer,
    HeadlineSmall2Line,
    HeadlineSmall2LineWithTimer,
    HeadlineSmallToggle1Line,
    HeadlineSmallWithText,
    HeadlineXSmall1Line,
    HeadlineXSmall1LineCompact,
    HeadlineXSmall2Line,
    HeadlineXSmallSegments1Line,
    HeadlineXSmallToggle1Line,
    HeadlineXSmallTwoLineBold,
    HorizontalChipList,
    HorizontalImageChipList,
    HugeHeadlineBold,
    InputNonEntryMarket,
    LicensedIpList,
    LiveProfileBadgeList,
    MagazineCarousel,
    MarketBadgeList,
    MarketBrandingAds,
    MarketList,
    MarketSmallBadgeList,
    More,
    MoreSmall,
    MultiCheckboxFilter,
    NeonSignBoard,
    NotificationGuide,
    OnboardingCard,
    OneCheckboxFilter,
    ProfileInfo,
    PromotionShortBanner,
    /**
     * A Proxy row carries a ProxyViewModel whose list holds nested components.
     * ComponentScreenViewModel searches and publishes those lists, and ComponentRenderers has no
     * entry for this type.
     */
    Proxy,
    RelatedLeftEvent,
    RelatedRightEvent,
    RelatedSingleEvent,
    RollingBannerList,
    ScrollableIconList,
    SearchBar,
    SortingGoodsList,
    Sub,
    Summary,
    ThreeColCardList,
    ThreeColFilter,
    ThreeColGoodsList,
    ThreeImageMarketCarousel,
    TodayRollingBanner,
    TodayShortBanner,
    TwoColBrandGoodsList,
    TwoColCardList,
    TwoColFeaturedShortCutList,
    TwoColGoodsList,
    TwoColOutfitList,
    TwoImageMarketCarousel,
    TwoLineMessage,
    VerticalBannerList;

    /**
     * The key equals name, so renaming a constant also changes the key it matches.
     */
    @JvmField
    val key: String = name

    companion object {
        @JvmField
        val ENTRIES: List<BannerType> = entries

        // The icon list types under their API names.
        @JvmField
        val IMAGE_SCROLLABLE_ICON_LIST = ScrollableIconList

        /**
         * Each alias is the very same constant, so its key is FourColIconList, not the alias name.
         */
        @JvmField
        val IMAGE_FOUR_ICON_LIST = FourColIconList

        @JvmField
        val IMAGE_FIVE_ICON_LIST = FiveColIconList
    }
}
