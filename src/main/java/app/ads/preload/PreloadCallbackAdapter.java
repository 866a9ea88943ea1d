/*
 * Forwards preload events from the zzcg callback to a PreloadCallbackV2. Failure, success and
 * exhaustion each go to one callback method. The string that arrives with each event is passed on
 * unchanged.
 */
package app.ads.preload;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.client.zzcg;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.zzb;

public final class PreloadCallbackAdapter extends zzcg {

    public final PreloadCallbackV2 callback;

    /**
     * Only the PreloadCallbackV2 is kept. Every event is routed to it.
     */
    public PreloadCallbackAdapter(zzb zzbVar, PreloadCallbackV2 preloadCallbackV2) {
        this.callback = preloadCallbackV2;
    }

    @Override
    public final void zze(String str, zze zzeVar) {
        // The internal error is converted with zzb() before it reaches the callback.
        this.callback.onAdFailedToPreload(str, zzeVar.zzb());
    }

    @Override
    public final void zzf(String str, zzea zzeaVar) {
        // The zzea value is wrapped through ResponseInfo.zza so the callback receives a
        // ResponseInfo.
        this.callback.onAdPreloaded(str, ResponseInfo.zza(zzeaVar));
    }

    @Override
    public final void zzg(String str) {
        this.callback.onAdsExhausted(str);
    }
}
