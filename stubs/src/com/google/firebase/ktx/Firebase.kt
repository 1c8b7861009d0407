// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx is not served by the package
// registry here).
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
