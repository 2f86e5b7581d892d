// Stand-in for Firebase Auth: the result of a sign-in, holding the signed-in user.
package com.google.firebase.auth;

public final class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
