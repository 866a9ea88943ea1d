/*
 * Supplies a service's component, built on first request and then cached. getComponent checks that
 * the service's application is a ComponentSource, resolves the nested entry point from it, and
 * wraps the holder's component in a MessagingServiceInjector.
 */
package app.hilt.bridge;

import android.app.Application;

import app.componentholder.ComponentSource;
import app.componentlookup.ComponentLookup;
import app.di.MessagingServiceInjector;
import app.di.ServiceComponentHolder;
import app.service.InjectableService;

public final class ServiceComponentProvider implements ComponentSource<Object>
{

    public interface ServiceComponentEntryPoint
    {
        ServiceComponentHolder getServiceComponentHolder();
    }

    public MessagingServiceInjector component;
    public final InjectableService service;

    public ServiceComponentProvider(InjectableService service)
    {
        this.service = service;
    }

    @Override
    public final Object getComponent()
    {
        // Built once; later calls return the cached injector.
        if (component == null)
        {
            Application application = service.getApplication();
            Object[] formatArgs = {application.getClass()};
            // Fails with the application's class in the message when it is not a ComponentSource.
            dagger.hilt.internal.Preconditions.checkState(application instanceof ComponentSource, "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s", formatArgs);
            ServiceComponentHolder serviceComponentHolder = ((ServiceComponentEntryPoint) ComponentLookup.resolve(ServiceComponentEntryPoint.class, application)).getServiceComponentHolder();
            this.component = new MessagingServiceInjector(serviceComponentHolder.component);
        }
        return component;
    }

}
