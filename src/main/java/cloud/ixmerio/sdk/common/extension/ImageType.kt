package cloud.ixmerio.sdk.common.extension

/** Kind of image a URL points at, read from its file extension (see [getImageType]). */
enum class ImageType { SVG, PNG, JPEG, WEBP, UNKNOWN }

val String.imageType: ImageType
    get() = getImageType()
