// Stand-in for Firebase Auth (com.google.firebase.auth), a cloud sign-in service: anonymous sign-in
// always succeeds on this device. The user gets a random id that stays for the life of the process;
// no server is contacted.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs in (or stays signed in as) the anonymous user; the task has already succeeded. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        synchronized (this) {
            if (currentUser == null) {
                currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            }
            user = currentUser;
        }
        return Tasks.forResult(new AuthResult(user));
    }
}
