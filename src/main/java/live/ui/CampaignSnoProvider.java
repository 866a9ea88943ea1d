/*
 * Supplies the campaign number that the broadcast activity was launched with.
 */
package live.ui;

import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignSnoProvider implements Function0<Long> {
    public final CalvaNoBroadcastActivity activity;

    public CampaignSnoProvider(CalvaNoBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Long invoke() {
        int stable = CalvaNoBroadcastActivity.$stable;
        // The intent is read on each call, so it follows any later setIntent. If the extra
        // "campaign_sno" is missing, the result is -1.
        return Long.valueOf(this.activity.getIntent().getLongExtra("campaign_sno", -1L));
    }
}
