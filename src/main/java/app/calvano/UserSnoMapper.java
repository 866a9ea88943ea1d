/*
 * Maps a User to its sno value, for use as a Kotlin one-argument function.
 */
package app.calvano;

import com.meltatec.arch.user.entity.User;

import kotlin.jvm.functions.Function1;

public final class UserSnoMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((User) obj).getSno();
    }
}
