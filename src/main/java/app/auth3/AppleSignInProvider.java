package app.auth3;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.google.firebase.auth.OAuthProvider;

/**
 * Builds the "apple.com" provider builder and requests the "email" and "name" scopes.
 */
public final class AppleSignInProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Preconditions.f("apple.com");
        Preconditions.i(firebaseAuth);
        com.google.firebase.auth.OAuthProvider.Builder builder = new com.google.firebase.auth.OAuthProvider.Builder(firebaseAuth);
        List<String> scopes = CollectionsKt.listOf(new String[]{"email", "name"});
        // putStringArrayList needs an ArrayList, so the read-only list is copied.
        ArrayList<String> arrayList = new ArrayList<>(scopes);
        Bundle bundle = builder.a;
        bundle.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", arrayList);
        // Returns the builder itself, not a finished provider.
        return builder;
    }
}
