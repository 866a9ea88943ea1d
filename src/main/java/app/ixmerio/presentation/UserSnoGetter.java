/*
 * Maps a User to its getSno() value. Any argument that is not a User causes a ClassCastException.
 */
package app.ixmerio.presentation;

import com.meltatec.arch.user.entity.User;

import kotlin.jvm.functions.Function1;

public final class UserSnoGetter implements Function1 {
    @Override
    public final Object invoke(Object user) {
        return ((User) user).getSno();
    }
}
