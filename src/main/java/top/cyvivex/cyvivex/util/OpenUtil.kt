package top.cyvivex.cyvivex.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object OpenUtil {

    // Opens the page at the URL in whichever installed app takes it.
    @JvmStatic
    fun showDetailPageByUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
