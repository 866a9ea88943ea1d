/*
 * Shared holder whose version is read from the system property once, on first access of
 * lazyVersion.
 */
package app.javaversion

object JavaVersionHolder {

    val lazyVersion = lazy(JavaVersionReader())
}
