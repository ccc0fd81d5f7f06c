/*
 * Robolectric checks of the screen opened for the view-permission-usage intent: texts are shown
 * for the location group and hidden for others, and the manifest entry must route the intent here.
 */
package yo.activity.permission

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import yo.app.R

@RunWith(RobolectricTestRunner::class)
class LocationPermissionRationaleActivityTest {
    private fun start(group: String?): LocationPermissionRationaleActivity {
        val intent = Intent(Intent.ACTION_VIEW_PERMISSION_USAGE)
        if (group != null) intent.putExtra(Intent.EXTRA_PERMISSION_GROUP_NAME, group)
        // setup() runs create, start and resume, so views exist when the test reads them; a null
        // group sends no extra.
        return Robolectric.buildActivity(LocationPermissionRationaleActivity::class.java, intent).setup().get()
    }

    private fun texts(activity: LocationPermissionRationaleActivity) =
        listOf(activity.findViewById<TextView>(R.id.text1), activity.findViewById<TextView>(R.id.text2))

    @Test
    fun locationShowsTextsUnderTitledToolbarWhoseUpArrowGoesBack() {
        val activity = start(Manifest.permission_group.LOCATION)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val (title, message) = texts(activity)
        assertNotNull(toolbar.navigationIcon)
        assertTrue(message.text.startsWith("${toolbar.title} accesses device location in the background"))
        assertEquals("Get accurate weather forecast right for your location.", title.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(title.visibility, message.visibility))
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherGroupHidesTextsAndNoGroupKeepsLayoutDefaults() {
        // Other groups hide both texts with GONE; with no extra, the layout's VISIBLE defaults
        // stay.
        assertEquals(listOf(View.GONE, View.GONE), texts(start(Manifest.permission_group.CAMERA)).map { it.visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), texts(start(null)).map { it.visibility })
    }

    @Test
    fun permissionSettingsResolveToThisScreen() {
        val activity = start(null)
        // Resolution reads the manifest, so this catches a missing or renamed intent filter.
        val info = activity.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW_PERMISSION_USAGE), 0)!!.activityInfo
        assertEquals(LocationPermissionRationaleActivity::class.java.name, info.name)
        // Only holders of START_VIEW_PERMISSION_USAGE may open this screen, and exported lets the
        // system reach it from outside the app.
        assertEquals(Manifest.permission.START_VIEW_PERMISSION_USAGE, info.permission)
        assertTrue(info.exported)
    }
}
