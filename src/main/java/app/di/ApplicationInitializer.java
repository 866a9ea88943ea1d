package app.di;

import com.garlatec.android.AblyApplication;

/**
 * The application component injects the application through this once, from
 * ComponentApplication.onCreate.
 */
public interface ApplicationInitializer {
    void onApplicationAttached(AblyApplication application);
}
