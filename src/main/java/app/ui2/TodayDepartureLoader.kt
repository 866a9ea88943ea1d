package app.ui2

import h4.d0_2
import h4.z_2

class TodayDepartureLoader(
    @JvmField val isLikeSelected: Boolean,
) : Function1<d0_2, Unit> {

    override fun invoke(semantics: d0_2) {
        // The label is fixed. Only the selected state varies, taken from the flag captured at
        // construction.
        z_2.e(semantics, "마켓 찜 버튼")
        z_2.g(semantics, isLikeSelected)
    }
}
