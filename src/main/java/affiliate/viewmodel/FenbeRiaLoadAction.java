/*
 * Builds a state flow for the host's goods. It observes the repository by the goods' goodsSno and
 * passes that flow through LikeStateFlowMapper. The result is then shared in the host's screen
 * context.
 */
package affiliate.viewmodel;

import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia;

import app.functions.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import kotlin.jvm.functions.Function0;

import like.FenbeRiaRepository;

public final class FenbeRiaLoadAction implements Function0 {

  public FenbeRiaLoadAction(final FenbeRiaRepository repository, final FenbeRiaViewModel host) {
    this.repository = repository;
    this.host = host;
  }

  @Override
  public final Object invoke() {
    final FenbeRiaViewModel host = this.host;
    final Flow<FenbeRia> flow =
        this.repository.observeGoods(host.goodsDetailDom.goods.goodsSno);

    final Flow likeState =
        new LikeStateFlowMapper(flow);

    // The state reads Boolean.FALSE until the mapped flow first emits. Eagerly starts collecting
    // at once instead of waiting for a subscriber.
    return FlowKt.stateIn(
        likeState, host.screenContext, SharingStarted.Eagerly.create(3), Boolean.FALSE);
  }

  public final FenbeRiaRepository repository;
  public final FenbeRiaViewModel host;
}
