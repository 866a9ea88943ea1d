/*
 * Supplies the application-wide component, built once from the accessor's component holder and
 * cached.
 */
package app.hilt.bridge;

import app.componentholder.ComponentSource;
import app.di.AppComponent;
import app.di.ComponentHost;
import app.holder.SourceHolder;

public final class SingletonComponentProvider implements ComponentSource<Object>
{

    /**
     * Volatile so threads that skip the lock still see a fully built component.
     */
    public volatile AppComponent component;
    public final Object lock = new Object();

    public final ComponentHost.Accessor entryPoint;

    public SingletonComponentProvider(ComponentHost.Accessor entryPoint)
    {
        this.entryPoint = entryPoint;
    }

    // Built lazily with double-checked locking.
    @Override
    public final Object getComponent()
    {
        if (component == null)
        {
            synchronized (lock)
            {
                // Rechecked inside the lock so that two racing first calls build only one
                // component.
                if (component == null)
                {
                    SourceHolder sourceHolder = new SourceHolder(entryPoint.componentHolder());
                    component = new AppComponent(sourceHolder);
                }
            }
        }
        return component;
    }

}
