/*
 * Routes YouTube player playing events back to the shortform adapter: it holds the view holder,
 * adapter and item data given at construction, and each onPlayed call passes all three and the
 * player's flag to the holder's static visibility handler.
 */
package cloud.ixmerio.sdk.shorts;

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData;

public final class YoutubePlayingListener implements IxmeRioShortformYoutubeView.OnPlayingListener {
    public final IxmeRioShortformAdapter adapter;
    public final IxmeRioShortformAdapter.BasePlayerViewHolder playerViewHolder;
    public final IxmeRioShortformData shortformData;

    public YoutubePlayingListener(IxmeRioShortformAdapter.BasePlayerViewHolder basePlayerViewHolder, IxmeRioShortformAdapter ixmeRioShortformAdapter, IxmeRioShortformData ixmeRioShortformData) {
        this.adapter = ixmeRioShortformAdapter;
        this.playerViewHolder = basePlayerViewHolder;
        this.shortformData = ixmeRioShortformData;
    }

    @Override
    public final void onPlayed(boolean z11) {
        IxmeRioShortformAdapter.BasePlayerViewHolder basePlayerViewHolder = this.playerViewHolder;
        IxmeRioShortformAdapter ixmeRioShortformAdapter = this.adapter;
        IxmeRioShortformData ixmeRioShortformData = this.shortformData;
        // The static handler takes the adapter before the holder, the reverse of the constructor's
        // order; the boolean passes through unchanged.
        IxmeRioShortformAdapter.BasePlayerViewHolder.onVisibilityChanged(ixmeRioShortformAdapter, basePlayerViewHolder, ixmeRioShortformData, z11);
    }
}
