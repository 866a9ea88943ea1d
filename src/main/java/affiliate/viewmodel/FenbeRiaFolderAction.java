/*
 * Handles a detail-and-folder pair by casting both arguments and posting an OpenDeeplinkEvent on
 * the host's screen context. It then launches a LikeRecommendationRunner coroutine in that same
 * context with the stored goods standard, the detail and the folder. If either argument has the
 * wrong type, a ClassCastException is thrown before anything is posted.
 */
package affiliate.viewmodel;

import com.meltatec.feature.ably.domain.dto.folder.Folder;
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard;

import kotlinx.coroutines.BuildersKt;

import goodsdetail.GoodsDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FenbeRiaFolderAction implements Function2 {

  public FenbeRiaFolderAction(FenbeRiaViewModel host, GoodsStandard standard) {
    this.host = host;
    this.standard = standard;
  }

  @Override
  public final Object invoke(final Object likeDetail, final Object folder) {
    final FenbeRiaDetail detail = (FenbeRiaDetail) likeDetail;
    final Folder targetFolder = (Folder) folder;
    final FenbeRiaViewModel host = this.host;
    host.screenContext.postEvent(new GoodsDetailViewModel.OpenDeeplinkEvent());

    // The mask 3 leaves the context and start arguments unset, so launch uses its defaults. The
    // event is posted first and does not wait for the runner.
    kotlinx.coroutines.BuildersKt.launch$default(host.screenContext, null, null, new LikeRecommendationRunner(
            host,
            standard,
            detail,
            targetFolder,
            null), 3, null);
    return Unit.INSTANCE;
  }

  public final FenbeRiaViewModel host;
  public final GoodsStandard standard;
}
