/*
 * Handles liking a goods item. It first asks the recommend repository to request recommendations
 * for the goods, then checks whether any are stored for its sno under the LIKE open type. When
 * there are some, a FilterSingleEffect navigates to the recommended goods screen with goods and
 * folder data. When there are none, a folder selection action is sent whose callback is a
 * ToggleFolderCallback for the chosen folder.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetRequestType
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import com.meltatec.feature.ably.viewmodel.viewmodel.action.ViewModelActions

internal class LikeGoodsAction(
    private val model: GoodsDetailViewModel,
    private val standard: GoodsStandard,
    private val folder: Folder,
    private val detail: FenbeRiaDetail
) {
    suspend operator fun invoke() {
        // Called first, so the findRecommend lookup below runs only after this request call has
        // returned.
        model.recommendBottomSheetRepository.requestRecommend(
            goods = standard,
            type = RecommendBottomSheetRequestType.LikeGoods,
            screenContext = model.screenContext
        )

        // The lookup uses standard.sno, while the navigation map below carries standard.goodsSno;
        // these are two separate fields.
        val sno = standard.sno
        val type = RecommendBottomSheetOpenType.LIKE
        // Open the recommended goods screen when recommendations exist, otherwise show the folder selection
        val hasRecommend = model.recommendBottomSheetRepository.findRecommend(sno, type).isNotEmpty()
        if (hasRecommend) {
            // The map pairs the goods id, name and image with the open type and the selected
            // folder's sno and title, so the target screen gets both goods and folder data.
            model.sendAction(
                GlobalEffects.FilterSingleEffect(
                    target = NavigationTarget.RECOMMEND_GOODS,
                    value = mapOf(
                        "goods_sno" to standard.goodsSno,
                        "goods_name" to standard.name,
                        "image" to standard.goodsImage,
                        "type" to type,
                        "folder_sno" to folder.sno,
                        "title" to folder.title
                    ),
                    owner = model.screenContext.lifecycleOwner()
                )
            )
        } else {
            model.sendAction(
                ViewModelActions.ShowFolderSelectionAction(
                    fenbeRiaDetail = detail,
                    folder = folder,
                    callback = ToggleFolderCallback(model, folder)
                )
            )
        }
    }
}
