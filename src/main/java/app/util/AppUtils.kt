/*
 * Context and Activity helpers that resolve a non-blank app name through a chain of fallbacks and
 * relaunch MainActivity flagged as a locale change.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import telvanex.hd.wallpapers.R
import telvanex.hd.wallpapers.presentation.main.MainActivity

fun Context.getAppName(): String {
    // Any exception from the package manager is turned into an empty string, so the next fallback
    // is tried.
    val fromPackageManager = try {
        val pm = packageManager
        pm?.getApplicationLabel(applicationInfo)?.toString().orEmpty()
    } catch (t: Exception) {
        ""
    }
    if (fromPackageManager.isNotBlank()) return fromPackageManager

    val labelRes = applicationInfo?.labelRes ?: 0
    // A labelRes of 0 means there is no resource label, so the raw nonLocalizedLabel is tried
    // instead.
    val fromApplicationInfo = if (labelRes == 0) {
        applicationInfo?.nonLocalizedLabel?.toString()
    } else {
        getString(labelRes)
    }.orEmpty()
    if (fromApplicationInfo.isNotBlank()) return fromApplicationInfo

    val fromStringRes = getString(R.string.app_name)
    // The literal Unknown is returned only if even the app_name resource is blank.
    return if (fromStringRes.isNotBlank()) fromStringRes else "Unknown"
}

fun Activity.restartActivity() {
    val mIntent = Intent(this, MainActivity::class.java)
    mIntent.putExtra("activity_locale_changed", true)
    startActivity(mIntent)
    finish()
    // Zero animation ids suppress the transition, so the restart shows no animation.
    overridePendingTransition(0, 0)
}
