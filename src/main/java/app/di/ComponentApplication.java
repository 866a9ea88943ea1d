/*
 * Application base that owns a SingletonComponentProvider and returns that provider's component
 * from component(). On the first onCreate it passes itself to the component's
 * onApplicationAttached, then calls super. The casts assume the component implements
 * ApplicationInitializer and the runtime object is an AblyApplication; if either is false, a
 * ClassCastException is thrown.
 */
package app.di;

import android.app.Application;

import com.garlatec.android.AblyApplication;

import app.componentholder.ComponentSource;
import app.hilt.bridge.SingletonComponentProvider;

public abstract class ComponentApplication extends Application implements ComponentSource {
    public boolean initialized = false;
    /**
     * The anonymous accessor hands the provider this application as its component holder.
     */
    public final SingletonComponentProvider injector = new SingletonComponentProvider(new ComponentHost.Accessor() {
        @Override
        public ComponentApplication componentHolder() {
            return ComponentApplication.this;
        }
    });

    @Override
    public final Object component() {
        return injector.component();
    }

    @Override
    public void onCreate() {
        // Inject the application only once, before the framework's onCreate runs.
        if (!this.initialized) {
            this.initialized = true;
            ((ApplicationInitializer) injector.component()).onApplicationAttached((AblyApplication) this);
        }
        super.onCreate();
    }
}
