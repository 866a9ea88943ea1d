/*
 * Supplies Crashlytics lazily: each invoke calls FirebaseCrashlytics.getInstance() and returns
 * that instance.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;

public final class CrashlyticsProvider implements Function0<FirebaseCrashlytics> {
    @Override
    public final FirebaseCrashlytics invoke() {
        return FirebaseCrashlytics.getInstance();
    }
}
