/*
 * Forwards a successful activity result for a multi-checkbox rows component. On RESULT_OK, the
 * returned Intent's extras are converted to a map and dispatched with the rows state's id as a
 * FilterRequest, through that state's screen context. Null results and other result codes are
 * dropped.
 */
package app.filter.state2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import app.assembly.FilterRequest;
import app.util2.BundleKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.collections.MapsKt;
import screen.ScreenContext;

public final class ChipRetryForwarder implements ActivityResultCallback {
    public final MultiCheckboxRowsState retryState;

    public ChipRetryForwarder(MultiCheckboxRowsState retryState) {
        this.retryState = retryState;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            MultiCheckboxRowsState state = retryState;
            ScreenContext screenContext = state.getScreenContext();
            long id = state.getId();
            // The request type is CHIP here too, even though the source is a checkbox-rows state
            // rather than a chip group.
            FilterRequest.ComponentActionRequestType requestType = FilterRequest.ComponentActionRequestType.CHIP;
            Intent data = result.getData();
            Bundle extras;
            Map map;
            if (data != null && (extras = data.getExtras()) != null) {
                map = BundleKt.toMap(extras);
            } else {
                map = null;
            }
            // An absent Intent or absent extras yields an empty map, so the request's map is never
            // null.
            Map map1 = map == null ? MapsKt.emptyMap() : map;
            screenContext.dispatchAim(new FilterRequest(requestType, map1, Long.valueOf(id), null, true, true));
        }
    }
}
