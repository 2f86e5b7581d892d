// Stand-in for Firebase Auth (com.google.firebase.auth): the signed-in user. Only anonymous users
// exist in the stand-in.
package com.google.firebase.auth;

public final class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }
}
