/*
 * StateHolder that keeps an int count and a BannerPlacementBlock handler in public fields.
 */
package app.state2;

import zc0.BannerPlacementBlock;

public final class StateHolderImpl implements StateHolder {
    public int count;
    public BannerPlacementBlock handler;
}
