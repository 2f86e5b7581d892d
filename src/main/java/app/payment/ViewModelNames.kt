package app.payment

import android.content.Context
import api.ApiService
import api.ApiServices
import app.common.DateUtils
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.ui.BaseViewModel
import com.braratro.ondemandonduty.db.entity.login.LoginResponse
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse
import io.reactivex.Single

/**
 * The payment view models and callbacks read the members of BaseViewModel and ApiServices under
 * these names.
 */
val BaseViewModel.driverPreferenceManager: PreferenceStore get() = prefs

val BaseViewModel.syncApi: SyncApi get() = configStore

/** Loads the login response and the server config before a request is built from them. */
fun BaseViewModel.beginRequest() = fetchConfig()

/** Ezetap's p2p calls go through the Gson service (as in app.driver.PaymentNotificationHandler). */
val ApiServices.service: ApiService get() = sixthService

val ApiServices.ezetapService: ApiService get() = sixthService

/** mPOS calls go through the TLS client that trusts the mPOS certificate. */
val ApiServices.mposService: ApiService get() = ninthService

fun ApiServices.checkOrderStatus(url: String, request: MposPaymentRequest): Single<MposPaymentResponse> =
    submitMposPayment(url, request)

/** The login response stored for the driver (imsi and the driver fields). */
val BaseViewModel.driverSettings: LoginResponse get() = loginResponse

fun Context.hasInternetConnectivity(): Boolean = DateUtils.isNetworkAvailable(this)
