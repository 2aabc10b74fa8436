package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config: a type only, nothing reads remote values.
 */
public class FirebaseRemoteConfig {
}
