/*
 * Builds dynamic proxies for an interface and forwards their calls by reflection. MapProxy wraps a
 * handler in a proxy of the given type and returns null when the handler is null.
 * DelegatingHandler reloads the called method's declaring class through ProxyTarget's class loader
 * and invokes the matching method on the target.
 */
package app.proxy2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import delegate.ProxyTarget;

public final class ProxyFactory {
    public static <T> T MapProxy(Class<T> type, InvocationHandler handler) {
        // The proxy class is defined in ProxyFactory's class loader, and type must be an interface
        // or newProxyInstance throws IllegalArgumentException.
        return handler == null ? null : type.cast(
                Proxy.newProxyInstance(
                        ProxyFactory.class.getClassLoader(),
                        new Class<?>[] { type },
                        handler));
    }

    public static final class DelegatingHandler implements InvocationHandler {
        public final ProxyTarget proxyTarget;

        public DelegatingHandler(ProxyTarget proxyTarget) {
            this.proxyTarget = proxyTarget;
        }

        // Forwards the call to the method with the same name and parameter types, resolved through the target's class loader.
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ProxyTarget target = proxyTarget;
            ClassLoader classLoader = ProxyTarget.class.getClassLoader();
            try {
                Class<?> delegateApiClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                Class<?>[] paramTypes = method.getParameterTypes();

                // getDeclaredMethod finds only methods declared directly on that class, not
                // inherited ones.
                Method delegateMethod = delegateApiClass.getDeclaredMethod(method.getName(), paramTypes);
                return delegateMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the target's own exception so callers see it instead of
                // InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
