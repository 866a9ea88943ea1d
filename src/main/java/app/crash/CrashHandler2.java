package app.crash;

// 예외를 처리하지 않고 초기화 상태 값만 읽는 핸들러
public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        int i = CrashlyticsInitProvider.DEFAULT_FLAG;
    }
}
