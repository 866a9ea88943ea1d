/*
 * Turns a successful activity result into a chip filter request. When the result code is
 * RESULT_OK, the returned Intent's extras become a map, and a CHIP-type FilterRequest carrying
 * that map and the chip group's id is dispatched through the group's screen context. A null result
 * or any other code does nothing.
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

public final class ChipResultForwarder implements ActivityResultCallback {
    public final ChipGroupState chipState;

    public ChipResultForwarder(ChipGroupState chipState) {
        this.chipState = chipState;
    }

    @Override
    public final void onActivityResult(Object o) {
        // The callback is declared with a raw type, so the argument arrives as Object and is cast
        // here before any check.
        ActivityResult result = (ActivityResult) o;
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            ChipGroupState state = chipState;
            ScreenContext screenContext = state.getScreenContext();
            long id = state.getId();
            FilterRequest.ComponentActionRequestType requestType = FilterRequest.ComponentActionRequestType.CHIP;
            Intent data = result.getData();
            Bundle extras;
            Map map;
            if (data != null && (extras = data.getExtras()) != null) {
                map = BundleKt.toMap(extras);
            } else {
                map = null;
            }
            // A missing Intent and missing extras both end here as an empty map, so the request
            // never carries a null map.
            Map map1 = map == null ? MapsKt.emptyMap() : map;
            screenContext.dispatchAim(new FilterRequest(requestType, map1, Long.valueOf(id), null, true, true));
        }
    }
}
