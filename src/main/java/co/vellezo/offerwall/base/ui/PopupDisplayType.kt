package co.vellezo.offerwall.base.ui

/**
 * How a popup from the web page is shown; code is the page's popupDisplayTypeId (the same codes
 * as the server's popup display types: 1 image only, 2 ad resource).
 */
internal enum class PopupDisplayType(val code: Int) {
    IMAGE(1),
    AD(2),
}
