/*
 * Shows a screen explaining why location access is wanted, chosen by the permission group name in
 * the launching intent. doCreate sets up the layout and a toolbar whose up arrow calls goBack,
 * then passes the group name to showPermissionRationale. That method fills the two text views with
 * localized strings and hides each view that ends up without text.
 */
package yo.activity.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import sh.BaseActivity

import yo.app.R
import yo.lib.mp.model.YoModel

import z4.ViewUtils

import q6.Localizer

class LocationPermissionRationaleActivity : BaseActivity(YoModel.buildAsyncAccess()) {
    protected override fun doCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.location_permission_rationale_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar's navigation click goes through goBack, so leaving this screen follows the
        // base activity's back handling.
        toolbar.setNavigationOnClickListener { v: View -> onNavigationClick(v) }
        val ab: ActionBar? = getSupportActionBar()
        ab?.setDisplayHomeAsUpEnabled(true)
        setTitle(Localizer.get("YoWindow"))
        val permission = intent.getStringExtra(Intent.EXTRA_PERMISSION_GROUP_NAME)
        // With no group name, neither text nor visibility is changed, so the views stay as the
        // layout defines them.
        if (permission == null) return
        showPermissionRationale(permission)
    }

    private fun onNavigationClick(v: View) {
        goBack()
    }

    private fun getTitleView(): TextView {
        return findViewById<TextView>(R.id.text1)
    }

    private fun getMessageView(): TextView {
        return findViewById<TextView>(R.id.text2)
    }

    private fun showPermissionRationale(permission: String) {
        val titleText: String?
        val messageText: String?
        when (permission) {
            Manifest.permission_group.LOCATION -> {
                titleText = Localizer.get("Get accurate weather forecast right for your location.")
                messageText =
                    Localizer.get("YoWindow accesses device location in the background to display the weather at your current location inside the widgets and the live wallpaper.")
            }

            else -> {
                // Any group other than location clears both texts, so both views end up hidden
                // below.
                titleText = null
                messageText = null
            }
        }
        getTitleView().text = titleText
        getMessageView().text = messageText
        // Each view is shown only when its text is neither null nor empty.
        ViewUtils.setVisible(getTitleView(), !titleText.isNullOrEmpty())
        ViewUtils.setVisible(getMessageView(), !messageText.isNullOrEmpty())
    }
}
