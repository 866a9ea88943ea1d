/*
 * Builds a CompanyInfoItem from company info plus the screen context supplied by the
 * ScreenComponentImpl that owns the switching provider passed at construction; each create call
 * reads that context anew.
 */
package app.di;

import app.coupon.state2.CompanyInfoItem;
import com.meltatec.feature.ably.domain.entity.CompanyInfo;

public final class CompanyInfoModelFactory implements CompanyInfoItem.Factory {
  public final ScreenComponentImpl.SwitchingProvider componentFactory;

  public CompanyInfoModelFactory(ScreenComponentImpl.SwitchingProvider componentFactory) {
    this.componentFactory = componentFactory;
  }

  @Override
  public final CompanyInfoItem create(CompanyInfo request) {
    final ScreenComponentImpl owner = this.componentFactory.owner;

    return new CompanyInfoItem(
        request,
        owner.screenContext.get());
  }
}
