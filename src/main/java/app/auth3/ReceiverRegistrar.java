/*
 * Registers an SmsReceiver on the activity as an exported receiver, so only senders holding the
 * Play services phone SEND permission can deliver to it.
 */
package app.auth3;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static void register(Activity activity, SmsReceiver smsReceiver, IntentFilter intentFilter) {
        // The null scheduler makes onReceive run on the main thread.
        activity.registerReceiver(smsReceiver, intentFilter,
                "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
    }
}
