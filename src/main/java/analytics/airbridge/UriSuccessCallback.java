/*
 * Receives the success result of an Airbridge call, turns the deep-link Uri into its string form
 * and pushes that string into the tracker's event stream.
 */
package analytics.airbridge;

import android.net.Uri;

import co.ab180.airbridge.common.OnSuccess;

public final class UriSuccessCallback implements OnSuccess {

    public final AirbridgeEventTracker listener;


    public UriSuccessCallback(AirbridgeEventTracker airbridgeEventTracker) {
        this.listener = airbridgeEventTracker;
    }

    @Override
    public final void invoke(Object obj) {
        String uri;
        // A non-Uri argument throws here. A null one is allowed and is emitted as null.
        Uri deeplinkUri = (Uri) obj;
        AirbridgeEventTracker airbridgereplacement=this.listener;
        if(deeplinkUri!=null){
            uri=deeplinkUri.toString();
        }
        else{
            uri=null;
        }
        airbridgereplacement.getEvents().tryEmit(uri);
    }

}
