/*
 * Supplies a Firebase OAuth builder for the "apple.com" provider, bound to the default
 * FirebaseAuth instance and asking for the email and name scopes.
 */
package app.auth3;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.google.firebase.auth.OAuthProvider;

public final class AppleSignInProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        OAuthProvider.Builder builder = OAuthProvider.newBuilder("apple.com", firebaseAuth);
        List<String> scopes = CollectionsKt.listOf(new String[]{"email", "name"});
        builder.setScopes(scopes);
        // This returns a new, unbuilt OAuthProvider.Builder on each call, typed as Object.
        return builder;
    }
}
