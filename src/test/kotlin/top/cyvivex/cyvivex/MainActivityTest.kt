/*
 * Runs MainActivity under Robolectric and checks how it requests permissions, answers calls on the
 * toast channel, opens URLs and reacts to the permission result. Each test launches its own
 * activity. Calls go through send, which plays the Dart side on the stubbed Flutter view and adds
 * every reply to answers, so a test's final check counts the replies from all of its sends. Toast
 * checks read Robolectric's record of the latest toast.
 */
package top.cyvivex.cyvivex

import android.Manifest.permission.*
import android.content.Intent
import android.net.Uri
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT

import io.flutter.plugin.common.MethodCall

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The order matters, because assertArrayEquals compares the arrays position by position.
     */
    private val permissions = arrayOf(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private val answers = ArrayList<Any?>()

    // Starts the app as the launcher does, through the launch intent for its package.
    private fun launch(): MainActivity {
        val intent = getApplication().packageManager.getLaunchIntentForPackage(getApplication().packageName)!!
        // The launcher's activity must be MainActivity or a subclass of it, otherwise asSubclass
        // throws ClassCastException.
        val type = Class.forName(intent.component!!.className).asSubclass(MainActivity::class.java)
        // setup drives the activity through create, start and resume, so its permission request
        // and channel registration are already done when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun MainActivity.send(method: String, vararg arguments: Pair<String, Any>) {
        // If the activity has no handler on this channel, nothing is recorded and the answers
        // checks fail.
        flutterView.send("top.cyvivex.framework.plugins/toast", MethodCall(method, mapOf(*arguments))) { answers += it }
    }

    private fun assertToast(text: String, duration: Int) {
        assertEquals(text, ShadowToast.getTextOfLatestToast())
        assertEquals(duration, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun startAsksForPermissionsUnlessGranted() {
        // On the first launch nothing is granted, so all three permissions must be requested under
        // request code 1.
        val request = shadowOf(launch()).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertArrayEquals(permissions, request.requestedPermissions)
        shadowOf(getApplication()).grantPermissions(*permissions)
        // Once the permissions are granted, a fresh launch must request nothing.
        assertNull(shadowOf(launch()).lastRequestedPermission)
    }

    @Test
    fun toastsAreShownAndEveryCallAnswered() {
        val activity = launch()
        activity.send("showToast", "message" to "a", "duration" to LENGTH_LONG)
        assertToast("a", LENGTH_LONG)
        activity.send("showShortToast", "message" to "b")
        assertToast("b", LENGTH_SHORT)
        activity.send("showLongToast", "message" to "c")
        assertToast("c", LENGTH_LONG)
        // An unknown method must still be answered with null, which makes four replies in all.
        activity.send("unknown")
        assertEquals(listOf(null, null, null, null), answers)
    }

    @Test
    fun openTbViewsTheUrl() {
        val activity = launch()
        activity.send("openTb", "url" to "https://example.com/?id=7")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/?id=7"), intent.data)
        assertEquals(listOf(null), answers)
    }

    @Test
    fun deniedPermissionFinishesButEmptyAnswerKeepsOpen() {
        val activity = launch()
        // An empty result array, as Android gives when the request is cancelled, must leave the
        // activity open.
        activity.onRequestPermissionsResult(1, permissions, intArrayOf())
        assertFalse(activity.isFinishing)
        // -1 is the value of PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(1, permissions, intArrayOf(-1))
        assertToast("权限不足，请允许后再试", LENGTH_SHORT)
        assertTrue(activity.isFinishing)
    }
}
