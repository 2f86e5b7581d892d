/*
 * Holds the profile screen's state as separate MutableLiveData per result and per error, and
 * fetches revenue for a date range. The range comes from the AppStatusManager's stored profile
 * dates, falling back to today when one is missing. fetchRevenue reloads config, builds query
 * params from the driver's imsi, the revenue type and that range, and subscribes with listener
 * objects built with this view model. The request's Disposable joins the inherited disposables.
 * Socket notifications and driver location are not owned here; they are the managers' own LiveData
 * objects.
 */
package app.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.DateUtils
import app.driver.DriverStateSource
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.handlers.BillErrorHandler
import app.order.AppStatusManager
import app.order.DriverNotificationRepository
import app.order.DriverRepository
import app.order.OrderRepository
import app.socket.SocketManager
import app.ui.LogoutViewModel
import api.ApiServices
import com.braratro.ondemandonduty.db.entity.location.DriverLocation
import com.braratro.ondemandonduty.model.ErrorData
import com.braratro.ondemandonduty.model.SocketNotification
import com.braratro.ondemandonduty.model.profile.BillHistoryListModel
import com.braratro.ondemandonduty.model.profile.TalbeRenModel
import com.braratro.ondemandonduty.model.profile.DistanceCoveredModel
import com.braratro.ondemandonduty.model.profile.ProfileModel
import com.braratro.ondemandonduty.model.profile.RevenueModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.HashMap
import app.payment.driverSettings

class ProfileViewModel(
    apiServiceManager: ApiServices,
    offlineManager: SyncApi,
    private val profileRepository: AppStatusManager,
    driverLocationManager: DriverStateSource,
    authRepository:DriverRepository,
    socketNotificationManager: SocketManager,
    driverPreferenceManager: PreferenceStore,
    notificationRepositoryImpl: DriverNotificationRepository,
    orderRepositoryImpl: OrderRepository,
    val context: Context
) : LogoutViewModel(
    apiServiceManager,
    driverLocationManager,
    authRepository,
    offlineManager,
    driverPreferenceManager,
    notificationRepositoryImpl,
    orderRepositoryImpl
) {
    var cachedDate: String? = null
    @JvmField val profileData = MutableLiveData<ProfileModel>()
    @JvmField val revenueData = MutableLiveData<RevenueModel>()
    @JvmField val cashRevenueData = MutableLiveData<RevenueModel>()
    @JvmField internal val distanceData = MutableLiveData<DistanceCoveredModel>()
    @JvmField val cashCollections = MutableLiveData<List<TalbeRenModel>>()
    @JvmField val billHistory = MutableLiveData<List<BillHistoryListModel>>()
    val pageNumber = MutableLiveData<Int>()
    @JvmField val profileError = MutableLiveData<ErrorData>()
    @JvmField val revenueError = MutableLiveData<ErrorData>()
    val cashError = MutableLiveData<ErrorData>()
    val billError = MutableLiveData<ErrorData>()
    /**
     * Not a new LiveData but the socket manager's own instance, so values set on it there reach
     * observers of this field.
     */
    val socketNotification: MutableLiveData<SocketNotification> =
        socketNotificationManager.notificationLiveData
    val driverLocation: MutableLiveData<DriverLocation> =
        driverLocationManager.driverLocation
    init {
        // Set in init so the first observer of pageNumber receives 0 instead of no value.
        pageNumber.value = 0

    }

    fun fetchRevenue(revenueType:String) {
        // Loads config first, since the URL below is built from config.profileUrl.
        fetchConfig()
        val params = HashMap<String, String>()
        params["imsi"] = driverSettings.imsi
        params["revenueType"] = revenueType
        params["startDate"] = getStartDate()
        params["endDate"] = getEndDate()
  val url = config.profileUrl+"revenue"
        // The request runs on io and delivers on the main thread. RevenueListener gets the
        // response and BillErrorHandler the error, both built with this view model.
        disposables.add(apiClient.fifthService.fetchRevenue(url, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RevenueListener(this),BillErrorHandler(this)))
    }

    /**
     * Returns the stored profile start date if the AppStatusManager has one. Otherwise it returns
     * today's date as formatted by DateUtils.getDate.
     */
    fun getStartDate(): String {
        var startDate: String
        if (profileRepository.startDateForProfile == null) {
            startDate = DateUtils.getDate(Date())
        } else {
            startDate = profileRepository.startDateForProfile
        }
        return startDate
    }
    /**
     * Same fallback as getStartDate. With neither date stored, both params are today's date and
     * the range covers a single day.
     */
    fun getEndDate(): String {
        var endDate: String
        if (profileRepository.endDateForProfile == null) {
            endDate = DateUtils.getDate(Date())
        } else {
            endDate = profileRepository.endDateForProfile
        }
        return endDate
    }

}
