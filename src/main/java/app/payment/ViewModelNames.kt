package app.payment

import app.driver.PreferenceStore
import app.driver.SyncApi
import app.ui.BaseViewModel

/**
 * The payment view models and callbacks read the members of BaseViewModel under these names.
 */
val BaseViewModel.driverPreferenceManager: PreferenceStore get() = prefs

val BaseViewModel.syncApi: SyncApi get() = configStore

/** Loads the login response and the server config before a request is built from them. */
fun BaseViewModel.beginRequest() = fetchConfig()
