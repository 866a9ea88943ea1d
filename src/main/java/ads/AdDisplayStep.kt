package ads

/** What a retail ad slot has reached on screen: its layout appeared, its image loaded or failed. */
enum class AdDisplayStep {
    LayoutAppear,
    ImageLoad,
    ImageError,
}
