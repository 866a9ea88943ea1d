package app.outfit.action

import app.repository.OutfitRepository
import com.meltatec.feature.ably.viewmodel.usecase.CouponDownloadUseCase
import screen.ScreenContext

/**
 * 좋아요 관련 액션 모듈(LikeClick, LikeToggle)이 사용하는 의존성 묶음.
 */
class LikeDependencies(
    val requireMemberUseCase: CouponDownloadUseCase,
    val outfitRepository: OutfitRepository,
    val screenContext: ScreenContext
)
