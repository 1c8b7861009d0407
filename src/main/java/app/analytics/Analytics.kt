/*
 * Lazily builds one FirebaseAnalytics from the default Firebase app's context and returns it from
 * every Firebase.analytics read.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

val Firebase.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Rechecked under the lock so two racing threads create only one instance.
                if (instance == null) {
                    val context = Firebase.app.applicationContext
                    instance = FirebaseAnalytics.getInstance(context)
                }
            }
        }
        return instance!!
    }
