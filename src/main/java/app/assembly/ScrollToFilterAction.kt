/*
 * Stateless Aim singleton: any ScrollToFilterAction counts as equal, and its hash code is a fixed
 * constant.
 */
package app.assembly

import aim.Aim

object ScrollToFilterAction : Aim {
    override fun equals(other: Any?): Boolean = this === other || other is ScrollToFilterAction

    override fun hashCode(): Int = 298090816

    override fun toString(): String = "ScrollToFilter"
}
