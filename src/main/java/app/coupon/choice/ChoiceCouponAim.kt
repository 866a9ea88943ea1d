/*
 * Defines an Aim carrying one of three singleton Type markers.
 */
package app.coupon.choice

import aim.Aim

data class ChoiceCouponAim(val type: Type): Aim {

    sealed interface Type {
        object TypeOne: Type

        object TypeTwo: Type

        object TypeThree: Type

    }

}
