package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;

// crash Reporting 하기 위한 인스턴스를 가져오기 위한 람다
public final class CrashlyticsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // The instance is looked up on each invoke rather than captured up front.
        return FirebaseCrashlytics.getInstance();
    }
}
