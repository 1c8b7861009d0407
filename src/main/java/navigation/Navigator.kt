/*
 * A stateless helper that leaves the app for the store's subscription page; if no installed app
 * handles the view intent, startActivity throws ActivityNotFoundException.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

object Navigator {

    /**
     * The store's page of the account's subscriptions. The context may be the application, so the
     * page opens in a new task.
     */
    fun openSubscriptions(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
