/*
 * Mutable holder pairing an index, an optional measurement and a visibility flag.
 */
package ui

import layout.AnimateCharactersContinuation

class ItemMeasure {
    var index: Int = 0
    var measurement: AnimateCharactersContinuation.BannerStepsCallback? = null
    var visible: Boolean = false
}
