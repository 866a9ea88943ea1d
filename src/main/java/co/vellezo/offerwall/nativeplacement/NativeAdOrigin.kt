package co.vellezo.offerwall.nativeplacement

/** Where a native ad request comes from; from is the value sent to the server. */
enum class NativeAdOrigin(val from: String) {
    Native("native"),
    Web("web"),
}
