package calbetor.type

/** Creative media type of a retail ad, by the code the ad server sends as creative_type. */
enum class CreativeMediaType(val code: Int) {
    IMAGE(1),
}
