package app.ui2

import h4.d0_2
import h4.z_2

class LikeButtonSemantics(
    @JvmField val isLiked: Function0<Boolean>,
) : Function1<d0_2, Unit> {

    override fun invoke(semantics: d0_2) {
        z_2.e(semantics, "좋아요 버튼")
        // isLiked is read on every call, so the selected state follows its current value.
        z_2.g(semantics, isLiked.invoke())
    }
}
