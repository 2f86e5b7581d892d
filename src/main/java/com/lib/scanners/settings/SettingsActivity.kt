/*
 * Activity that shows a SettingsFragment with an up arrow in the action bar, and sends an up press
 * to the back-press dispatcher.
 */
package com.lib.scanners.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braratro.ondemandonduty.R
import preferences.SettingsFragment

class SettingsActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adding the fragment only on a fresh start avoids a duplicate, because after recreation
        // the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.settings_container, SettingsFragment())
                .commit()
        }

    }
}
