/*
 * Builds the app's whole object graph in one constructor pass, then serves it two ways: provide
 * looks a binding up by its exact class, and the static inject fills an object's fields. The
 * constructor only wires providers together; each scoped provider creates its object on its first
 * get and keeps it, so objects appear on demand rather than in declaration order. View models sit
 * in their own map, which is handed to ViewModelFactory. inject picks an injector by walking the
 * target's class names up to the nearest registered one, and each nested injector class ends in
 * injectMembers.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import api.ApiServices;
import api.ApiServicesProvider;

import app.driver.AcknowledgeService;
import app.driver.ArrivalActions;
import app.driver.BeaconPresenter;
import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.firebase.AnalyticsTracker;
import app.firebase.NotificationActions;
import app.firebase.RemoteConfigActions;
import app.order.AppStatusManager;
import app.order.AppStatusManagerFactory;
import app.order.BillRepository;
import app.order.BillRepositoryFactory;
import app.order.ChatMessageSaver;
import app.order.ChatMessageSaverFactory;
import app.order.DeviceLogRepository;
import app.order.DriverLocationDaos;
import app.order.DriverLocationDaosFactory;
import app.order.DriverNotificationRepository;
import app.order.DriverNotificationRepositoryFactory;
import app.order.DriverRepository;
import app.order.DriverRepositoryFactory;
import app.order.FirebaseNotificationRepository;
import app.order.OfflineItemRepository;
import app.order.OfflineItemRepositoryFactory;
import app.order.OrderRepository;
import app.order.PaymentNotificationHandlerFactory;
import app.socket.SocketManager;
import app.ui.base.ViewModelFactory;
import app.ui.pin.PinViewModel;
import app.ui.pin.PinViewModel_Factory;


import com.braratro.ondemandonduty.db.OCDriverDatabase;
import com.braratro.ondemandonduty.db.dao.ConfigSettingsDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;
import com.braratro.ondemandonduty.utilities.CrashCatchApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The root component: builds the graph once from the factories and providers of app/di (and the
 * repository and view-model factories beside their classes), keeps the singletons, and injects
 * activities, fragments, services and workers through the injector of their class.
 * Built by CrashCatchApplication; {@link #inject(Object)} is the entry the injected classes call.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppComponent {

  // Set as the constructor's very last step and read by get and inject; a component built later
  // replaces the earlier one here, and inject throws while this is still null.
  private static AppComponent instance;

  public final AppComponent component = this;

  // The application passed to the constructor; applicationProvider below returns the same object
  // through the constructor parameter.
  public final CrashCatchApplication application;

  /** Bound types, for members injection. */
  private final Map<Class<?>, Provider> bindings = new HashMap<>();

  /** Injector factories keyed by the class name of the instance they inject. */
  private final Map<String, Provider> injectorFactories = new HashMap<>();

  // View-model providers keyed by class, in insertion order; the whole map goes to
  // ViewModelFactory on that provider's first get. Unlike the graph's other providers, these
  // entries are not wrapped in scoped.
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();

  // Wires providers as locals in dependency order, since Java needs each local declared before it
  // is passed on. Because scoped defers every get until the first request, the order here decides
  // only what may be passed where, not when objects are made.
  public AppComponent(CrashCatchApplication application) {
    this.application = application;
    // The four modules are plain objects shared by the factories built here; no module class is a
    // key of bindings, so no field ever receives one.
    AppModule appModule = new AppModule();
    DatabaseModule databaseModule = new DatabaseModule();
    NetworkModule networkModule = new NetworkModule();
    AnalyticsModule analyticsModule = new AnalyticsModule();

    // Not scoped: it returns the same application on every call, so caching it would add nothing.
    Provider applicationProvider = () -> application;
    // context, database and preferenceStore come first because most later providers take at least
    // one of them.
    Provider context = scoped(new AppContextFactory(appModule, applicationProvider, 0));
    // database is scoped, so every DAO provider below that asks it receives the same database
    // instance.
    Provider database = scoped(new DatabaseDaoFactory(appModule, context, 0));
    Provider preferenceStore = scoped(new CheckStatusFactory(appModule, context, 0));

    // DAOs
    Provider configSettingsDao = scoped(new AppContextFactory(databaseModule, database, 1));
    // Each DAO is wrapped in scoped as well, so a DAO is made once however many repositories take
    // it; configSettingsDao, for instance, is passed to both driverRepository and
    // appStatusManager.
    Provider checkStatusListDao = scoped(new CheckStatusFactory(databaseModule, database, 1));
    Provider deviceLogDao = scoped(new DatabaseDaoFactory(databaseModule, database, 1));
    Provider orderDao = scoped(new DeviceMetricsDaoFactory(databaseModule, database, 1));
    Provider driverNotificationDao = scoped(new DriverModuleFactory(databaseModule, database, 1));
    Provider offlineItemDao = scoped(new OfflineItemDaoFactory(databaseModule, database, 1));
    Provider pointProofDao = scoped(new PointProofDaoFactory(databaseModule, database, 1));
    Provider possibleSocketDao = scoped(new PossibleSocketDaoFactory(databaseModule, database, 1));
    Provider readyPickDao = scoped(new ReadyPickDaoFactory(databaseModule, database, 1));
    Provider storeDao = scoped(new ApiOrStoreDaoProvider(databaseModule, database, 1));
    Provider batteryMetricDao = scoped(new app.di.ApiOrBatteryDaoProvider(databaseModule, database, 1));
    Provider alertsDao = scoped(new AlertsDaoFactory(databaseModule, database));
    Provider basicSetupDao = scoped(new BasicSetupDaoFactory(databaseModule, database));
    Provider beaconDao = scoped(new BeaconDaoFactory(databaseModule, database));
    Provider billDao = scoped(new BillDaoFactory(databaseModule, database));
    Provider cancelReasonDao = scoped(new CancelReasonDaoFactory(databaseModule, database));
    Provider chatMessageDao = scoped(new ChatMessageDaoFactory(databaseModule, database));
    Provider checkStatusActionDao = scoped(new CheckStatusActionDaoFactory(databaseModule, database));
    Provider driverLocationDao = scoped(new DriverLocationDaoFactory(databaseModule, database));
    Provider driverLocationDataDao = scoped(new DriverLocationDataDaoFactory(databaseModule, database));
    Provider driverSettingsDao = scoped(new DriverSettingsDaoFactory(databaseModule, database));
    Provider firebaseNotificationDao = scoped(new FirebaseNotificationDaoFactory(databaseModule, database));
    Provider orderPointDao = scoped(new OrderPointDaoFactory(databaseModule, database));
    Provider orderProofDao = scoped(new OrderProofDaoFactory(databaseModule, database));
    Provider orderStatusDao = scoped(new OrderStatusDaoFactory(databaseModule, database));
    Provider paymentNotificationDao = scoped(new PaymentNotificationDaoProvider(databaseModule, database));
    Provider pointPackageDao = scoped(new PointPackageDaoProvider(databaseModule, database));
    Provider runningConfigDao = scoped(new RunningConfigDaoProvider(databaseModule, database));
    Provider settingsDao = scoped(new SettingsDaoProvider(databaseModule, database));

    // Repositories over the DAOs
    Provider orderRepository = scoped(new app.order.OrderRepositoryFactory(orderDao, orderPointDao, basicSetupDao,
        driverNotificationDao, pointProofDao, pointPackageDao, orderProofDao, preferenceStore, offlineItemDao,
        readyPickDao, runningConfigDao));
    // driverRepository takes orderRepository's provider, so orderRepository has to stay declared
    // above it; storeDao and alertsDao reach only this repository.
    Provider driverRepository = scoped(new DriverRepositoryFactory(configSettingsDao, possibleSocketDao, driverLocationDao, beaconDao,
        settingsDao, orderStatusDao, driverSettingsDao, checkStatusListDao, preferenceStore, checkStatusActionDao,
        orderRepository, storeDao, cancelReasonDao, alertsDao));
    // appStatusManager takes most of driverRepository's DAOs plus orderRepository, yet it is a
    // separate singleton with its own provider.
    Provider appStatusManager = scoped(new AppStatusManagerFactory(configSettingsDao, possibleSocketDao, beaconDao,
        settingsDao, orderStatusDao, driverSettingsDao, checkStatusListDao, preferenceStore, checkStatusActionDao,
        orderRepository));
    Provider billRepository = scoped(new BillRepositoryFactory(billDao));
    Provider chatMessageSaver = scoped(new ChatMessageSaverFactory(chatMessageDao));
    Provider driverLocationDaos = scoped(new DriverLocationDaosFactory(driverSettingsDao, driverLocationDao,
        settingsDao, driverLocationDataDao));
    Provider driverNotificationRepository = scoped(new DriverNotificationRepositoryFactory(driverNotificationDao,
        chatMessageDao, orderDao, firebaseNotificationDao));
    Provider offlineItemRepository = scoped(new OfflineItemRepositoryFactory(offlineItemDao));
    // This repository is bound below under app.order.PaymentNotificationHandler, so a field of
    // that type receives it, and paymentNotificationHandler further down takes it as well.
    Provider paymentNotificationRepository = scoped(new PaymentNotificationHandlerFactory(paymentNotificationDao));
    Provider firebaseNotificationRepository = scoped(new OrderPointDaoFactory(firebaseNotificationDao, preferenceStore));
    Provider deviceLogRepository = scoped(new DeviceMetricsDaoFactory(deviceLogDao, batteryMetricDao));

    // Network: nine Retrofit instances, one ApiService on each. The profile calls go through fifthService,
    // so it sits on the Retrofit with the profile API's wrapped-envelope Gson converter.
    Provider retrofit1 = scoped(new RetrofitFactory(networkModule, context, driverRepository));
    Provider retrofit2 = scoped(new ScalarsRetrofitFactory(networkModule, context, driverRepository));
    Provider retrofit3 = scoped(new app.di.GsonRetrofitFactory(networkModule, context, driverRepository));
    Provider retrofit4 = scoped(new app.di.JacksonRetrofitFactory(networkModule, context, driverRepository));
    Provider retrofit5 = scoped(new RetrofitProvider(networkModule, context, driverRepository));
    Provider retrofit6 = scoped(new RetrofitWithGsonProvider(networkModule, context, driverRepository));
    Provider retrofit7 = scoped(new RetrofitWithWrappedGsonProvider(networkModule, context, driverRepository));
    // retrofit8 is the only Retrofit provider here not given driverRepository; it takes the module
    // and context alone.
    Provider retrofit8 = scoped(new SandboxRetrofitFactory(networkModule, context));
    Provider retrofit9 = scoped(new SslRetrofitFactory(networkModule, context, driverRepository));
    // ApiServicesProvider receives its nine service providers by position: retrofit7 goes fifth,
    // retrofit6 sixth and retrofit5 seventh, so reordering these lines changes which Retrofit each
    // service is built on.
    Provider apiServices = scoped(new ApiServicesProvider(
        scoped(new ApiServiceFactory(networkModule, retrofit1)),
        scoped(new ApiServiceProviderA(networkModule, retrofit2)),
        scoped(new ApiServiceProviderB(networkModule, retrofit3)),
        scoped(new ApiServiceProviderC(networkModule, retrofit4)),
        scoped(new ApiServiceProviderD(networkModule, retrofit7)),
        scoped(new ApiOrStoreDaoProvider(networkModule, retrofit6, 0)),
        scoped(new PointProofDaoFactory(networkModule, retrofit5, 0)),
        scoped(new PossibleSocketDaoFactory(networkModule, retrofit8, 0)),
        scoped(new ReadyPickDaoFactory(networkModule, retrofit9, 0))));

    // Firebase
    Provider firebaseAuth = scoped(new DeviceMetricsDaoFactory(analyticsModule, context, 0));
    // firebaseAnalytics is declared before analyticsTracker because the tracker's provider takes
    // it as an argument.
    Provider firebaseAnalytics = scoped(new OfflineItemDaoFactory(analyticsModule, context, 0));
    Provider analyticsTracker = scoped(new DriverModuleFactory(analyticsModule, firebaseAnalytics, 0));
    // Firestore, the orders collection and remote config are built from the analytics module
    // alone, with no context provider passed in.
    Provider firestore = scoped(new FirestoreSettingsFactory(analyticsModule));
    Provider ordersCollection = scoped(new FirestoreFactory(analyticsModule));
    Provider remoteConfig = scoped(new RemoteConfigFactory(analyticsModule));
    // remoteConfigActions joins remote config with preferenceStore; LoginViewModel and
    // OrderDetailViewModel take it as well.
    Provider remoteConfigActions = scoped(new SyncServiceFactory(analyticsModule, remoteConfig, preferenceStore));

    // Managers and presenters
    Provider syncApi = scoped(new app.di.DeliveryServiceFactory(appModule, context, apiServices, offlineItemRepository,
        driverRepository, preferenceStore));
    // telemetryManager takes syncApi, so syncApi has to stay declared above it; both are then
    // passed to many of the view-model factories below.
    Provider telemetryManager = scoped(new OrderRepositoryFactory(appModule, context, orderRepository, apiServices,
        driverRepository, preferenceStore, syncApi));
    // notificationActions takes ten providers and is in turn passed to notificationHandler and
    // driverStateSource, which is why it sits above both.
    Provider notificationActions = scoped(new app.di.DriverServiceFactory(analyticsModule, context, firestore,
        ordersCollection, driverRepository, firebaseNotificationRepository, analyticsTracker, orderRepository,
        firebaseAuth, preferenceStore));
    Provider notificationHandler = scoped(new LogFileManagerProvider(appModule, deviceLogRepository, driverRepository,
        preferenceStore, notificationActions));
    // driverStateSource is passed to acknowledgeService and to nearly every view model below, so
    // it has to stay above them all.
    Provider driverStateSource = scoped(new DriverLocationManagerProvider(appModule, context, apiServices,
        driverLocationDaos, preferenceStore, orderRepository, notificationActions, driverRepository,
        deviceLogRepository));
    Provider socketManager = scoped(new OrderManagerFactory(appModule, chatMessageSaver, driverNotificationRepository,
        apiServices, driverRepository, preferenceStore, orderRepository));
    Provider arrivalActions = scoped(new ArrivalPresenterProvider(appModule, preferenceStore, driverRepository,
        orderRepository, syncApi));
    Provider beaconPresenter = scoped(new BeaconPresenterProvider(appModule, apiServices, driverRepository,
        preferenceStore));
    Provider acknowledgeService = scoped(new DriverEventManagerProvider(appModule, context, apiServices,
        driverStateSource, driverRepository, preferenceStore, orderRepository));
    Provider driverOrdersPresenter = scoped(new app.di.OrderServiceFactory(appModule, orderRepository, driverRepository,
        preferenceStore, apiServices, syncApi, telemetryManager));
    // Bound below under app.driver.UploadCallback, so a field of that type receives this manager.
    Provider pointProofUploadManager = scoped(new app.di.ServiceFactory(appModule, context, orderRepository,
        driverRepository, apiServices, preferenceStore));
    Provider paymentNotificationHandler = scoped(new app.di.StatusServiceFactory(appModule, driverRepository,
        preferenceStore, apiServices, paymentNotificationRepository));
    // notificationAcknowledger takes only preferenceStore, unlike the other presenters here, which
    // also take repositories or apiServices.
    Provider notificationAcknowledger = scoped(new app.di.ApiOrBatteryDaoProvider(appModule, preferenceStore, 0));

    // View models, created anew on each request
    viewModels.put(app.ui.observers.LoginViewModel.class, (Provider) new app.ui.observers.LoginViewModel_Factory(context, apiServices, driverRepository, syncApi,
        remoteConfigActions, analyticsTracker, firebaseAuth, preferenceStore, notificationHandler,
        deviceLogRepository, notificationActions));
    // Each put pairs a view-model class with a factory that is not wrapped in scoped; the raw
    // (Provider) cast lets a factory whose own generic type differs from Provider<ViewModel> enter
    // the map.
    viewModels.put(app.driver2.DriverStatusViewModel.class, (Provider) new app.driver2.DriverStatusViewModelFactory(apiServices, driverRepository,
        orderRepository, driverStateSource, driverNotificationRepository, socketManager, acknowledgeService, context,
        syncApi, preferenceStore, telemetryManager, notificationHandler, deviceLogRepository));
    viewModels.put(app.order.detail.OrderDetailViewModel.class, (Provider) new app.order.detail.OrderDetailViewModelFactory(context, apiServices,
        driverRepository, orderRepository, driverStateSource, socketManager, chatMessageSaver, syncApi,
        preferenceStore, telemetryManager, driverNotificationRepository, notificationHandler, remoteConfigActions,
        arrivalActions, analyticsTracker));
    viewModels.put(orderhistory.OrderHistoryViewModel.class, (Provider) new orderhistory.OrderHistoryViewModelFactory(apiServices, driverStateSource,
        driverRepository, socketManager, orderRepository, syncApi, preferenceStore, telemetryManager,
        driverNotificationRepository, notificationHandler));
    viewModels.put(PinViewModel.class, new PinViewModel_Factory(apiServices, driverStateSource, driverRepository,
        socketManager, syncApi, preferenceStore, driverNotificationRepository, orderRepository, arrivalActions));
    viewModels.put(app.handlers.ScanViewModel.class, (Provider) new app.handlers.ScanViewModel_Factory(apiServices, driverStateSource, driverRepository,
        socketManager, syncApi, preferenceStore, driverNotificationRepository, orderRepository, arrivalActions));
    viewModels.put(app.cancelreason.OtherStatusViewModel.class, (Provider) new app.cancelreason.OtherStatusViewModelFactory(apiServices, driverStateSource,
        driverRepository, socketManager, syncApi, preferenceStore, orderRepository, driverNotificationRepository));
    viewModels.put(chat.ui.ChatViewModel.class, (Provider) new chat.ui.ChatViewModelFactory(apiServices, driverStateSource, driverRepository,
        socketManager, chatMessageSaver, syncApi, preferenceStore, driverNotificationRepository, orderRepository));
    // This same factory is also bound for members injection further down, under the
    // ProfileViewModel key.
    viewModels.put(app.profile.ProfileViewModel.class, (Provider) new app.profile.ProfileViewModelFactory(apiServices, syncApi, appStatusManager,
        driverStateSource, driverRepository, socketManager, preferenceStore, driverNotificationRepository,
        orderRepository, context));
    viewModels.put(app.packages.OrderRejectViewModel.class, (Provider) new app.packages.PackageViewModelFactory(apiServices, driverStateSource,
        driverRepository, socketManager, orderRepository, syncApi, preferenceStore, driverNotificationRepository));
    viewModels.put(app.payment.DocumentProofViewModel.class, (Provider) new app.payment.ProviderEight(apiServices, driverStateSource, driverRepository,
        socketManager, syncApi, preferenceStore, orderRepository, driverNotificationRepository));
    viewModels.put(app.payment.PaymentViewModel.class, (Provider) new app.payment.ProviderNine(apiServices, driverStateSource, driverRepository,
        socketManager, syncApi, preferenceStore, orderRepository, driverNotificationRepository,
        paymentNotificationRepository));
    // UploadBillViewModel is the only view model given billRepository.
    viewModels.put(app.billing.UploadBillViewModel.class, (Provider) new app.billing.ServiceFactory(apiServices, driverStateSource,
        driverRepository, socketManager, syncApi, preferenceStore, billRepository, driverNotificationRepository,
        orderRepository));
    viewModels.put(notificationui.NotificationViewModel.class, (Provider) new app.di.JacksonRetrofitFactory(chatMessageSaver,
        driverNotificationRepository, socketManager));
    // View models without a factory class, built from their constructors
    viewModelOf(app.payment.OrderProofViewModel.class, apiServices, driverRepository, syncApi, preferenceStore, orderRepository,
        driverStateSource, socketManager, driverNotificationRepository);
    // Each viewModelOf call lists its providers in the order of the constructor's parameters;
    // construct matches them by position, so reordering these arguments makes the match fail and
    // the request throw.
    viewModelOf(proof.ProofViewModel.class, apiServices, driverStateSource, driverRepository, syncApi, preferenceStore,
        driverNotificationRepository, orderRepository);
    viewModelOf(locationupdate.ChangeLocationViewModel.class, apiServices, driverStateSource, driverRepository, syncApi,
        preferenceStore, driverNotificationRepository, orderRepository);
    // OfflineViewModel needs a public two-parameter constructor whose parameters accept what
    // offlineItemRepository and preferenceStore give, in that order.
    viewModelOf(offline.OfflineViewModel.class, offlineItemRepository, preferenceStore);
    viewModelOf(order.clubbing.OrderClubbingViewModel.class, apiServices, driverStateSource, driverRepository, socketManager,
        orderRepository, syncApi, preferenceStore, telemetryManager, driverNotificationRepository, notificationHandler);
    // No providers are passed, so construct looks for the public no-argument constructor;
    // LogViewModel on the next line works the same way.
    viewModelOf(extras.OrderExtrasViewModel.class);
    viewModelOf(logs.LogViewModel.class);
    // Scoped, so one ViewModelFactory holds this map; the map is filled only inside this
    // constructor, so by that first get every view model has already been put.
    Provider viewModelFactory = scoped(() -> new ViewModelFactory(viewModels));

    // Types that members injection fills
    bindings.put(OCDriverDatabase.class, database);
    // Keys are matched against a field's declared type exactly, so a field typed by a supertype or
    // interface that is not listed here stays empty.
    bindings.put(PreferenceStore.class, preferenceStore);
    bindings.put(ConfigSettingsDao.class, configSettingsDao);
    bindings.put(OrderDao.class, orderDao);
    bindings.put(OrderRepository.class, orderRepository);
    bindings.put(DriverRepository.class, driverRepository);
    bindings.put(AppStatusManager.class, appStatusManager);
    bindings.put(BillRepository.class, billRepository);
    bindings.put(ChatMessageSaver.class, chatMessageSaver);
    bindings.put(DriverLocationDaos.class, driverLocationDaos);
    bindings.put(DriverNotificationRepository.class, driverNotificationRepository);
    bindings.put(OfflineItemRepository.class, offlineItemRepository);
    bindings.put(app.order.PaymentNotificationHandler.class, paymentNotificationRepository);
    bindings.put(FirebaseNotificationRepository.class, firebaseNotificationRepository);
    bindings.put(DeviceLogRepository.class, deviceLogRepository);
    // apiServices is bound once, although it wraps nine service providers, so every field of this
    // type shares one instance.
    bindings.put(ApiServices.class, apiServices);
    bindings.put(FirebaseAuth.class, firebaseAuth);
    bindings.put(FirebaseAnalytics.class, firebaseAnalytics);
    bindings.put(AnalyticsTracker.class, analyticsTracker);
    bindings.put(FirebaseFirestore.class, firestore);
    bindings.put(CollectionReference.class, ordersCollection);
    bindings.put(FirebaseRemoteConfig.class, remoteConfig);
    bindings.put(RemoteConfigActions.class, remoteConfigActions);
    bindings.put(SyncApi.class, syncApi);
    bindings.put(TelemetryManager.class, telemetryManager);
    bindings.put(NotificationActions.class, notificationActions);
    bindings.put(NotificationHandler.class, notificationHandler);
    bindings.put(DriverStateSource.class, driverStateSource);
    bindings.put(SocketManager.class, socketManager);
    bindings.put(ArrivalActions.class, arrivalActions);
    bindings.put(BeaconPresenter.class, beaconPresenter);
    // beaconPresenter is bound under two types, so fields of BeaconPresenter and of BeaconManager
    // receive the same scoped instance.
    bindings.put(app.driver.BeaconManager.class, beaconPresenter);
    bindings.put(AcknowledgeService.class, acknowledgeService);
    bindings.put(app.driver.DriverOrdersPresenter.class, driverOrdersPresenter);
    bindings.put(app.driver.UploadCallback.class, pointProofUploadManager);
    // driverOrdersPresenter is likewise bound under both DriverOrdersPresenter and OrderView, so
    // both kinds of field share one instance.
    bindings.put(app.driver.OrderView.class, driverOrdersPresenter);
    // Reuses the view-model provider put above, which is not scoped, so each field filled under
    // this key asks the factory again instead of sharing a kept instance.
    bindings.put(app.profile.ProfileViewModel.class, viewModels.get(app.profile.ProfileViewModel.class));
    bindings.put(app.driver.PaymentNotificationHandler.class, paymentNotificationHandler);
    bindings.put(app.driver.NotificationAcknowledger.class, notificationAcknowledger);
    // Bound so a field of type ViewModelFactory can be filled; viewModelFactory() reads it through
    // this key too.
    bindings.put(ViewModelFactory.class, viewModelFactory);

    // Injector factories of the activities, fragments, services and workers
    String p = "com.braratro.ondemandonduty.";
    // Keys are full class names as Class.getName returns them, compared by exact string equality,
    // so a renamed or moved class no longer finds its entry and falls to its nearest listed
    // superclass, or inject throws.
    injectorFactories.put(p + "ui.auth.AuthActivity", new AuthActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.splash.SplashActivity", new SplashActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.login.LoginActivity", new LoginActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.main.MainActivity", new MainActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.orderlist.OrderListActivity", new OrderListActivitySubcomponentBuilderProvider(this));
    injectorFactories.put(p + "ui.orderlist.OrderListFragment", new OrderListFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.orderdetail.OrderDetailActivity", new OrderDetailActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.ordercomplete.OrderCompleteActivity", new OrderCompleteActivitySubcomponentBuilderProvider(this));
    injectorFactories.put(p + "ui.orderextras.OrderExtrasActivity", new OrderExtrasActivityFactoryProvider(this));
    injectorFactories.put(p + "ui.barcode.ScanActivity", new ScanActivityFactoryProvider(this));
    injectorFactories.put(p + "ui.profile.ProfileActivity", new ProfileActivitySubcomponentBuilderProvider(this));
    injectorFactories.put(p + "ui.offline.OfflineActivity", new OfflineActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.logs.LogActivity", new LogActivitySubcomponentBuilderProvider(this));
    injectorFactories.put(p + "ui.signature.SignatureActivity", new SignatureActivitySubcomponentProvider(this));
    injectorFactories.put(p + "ui.proof.shownotes.AddNoteDialogFragment", new AddNoteDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.proof.changelocation.ChangeLocationDialogFragment", new ChangeLocationDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.proof.chatcustomer.ChatDialogFragment", new ChatDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.orderhistory.OrderHistoryDialogFragment", new OrderHistoryDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.otherstatus.OtherStatusDialogFragment", new OtherStatusDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.otherstatus.OtherStatusConfirmationDialogFragment", new OtherStatusConfirmationDialogFragmentSubcomponentBuilderProvider(this));
    injectorFactories.put(p + "ui.orderdetail.arrived.ArrivedPinDialogFragment", new ArrivedPinDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "ui.orderdetail.arrived.PinDialogFragment", new PinDialogFragmentFactoryProvider(this));
    injectorFactories.put(p + "ui.notification.NotificationDialogFragment", new NotificationDialogFragmentSubcomponentProvider(this));
    injectorFactories.put(p + "service.BeaconManagerService", new BeaconManagerServiceSubcomponentProvider(this));
    injectorFactories.put(p + "service.LocationReceiverService", new LocationReceiverServiceSubcomponentProvider(this));
    injectorFactories.put(p + "service.ReminderService", new ReminderServiceSubcomponentProvider(this));
    injectorFactories.put(p + "service.download.DownloadIntentService", new DownloadIntentServiceSubcomponentProvider(this));
    injectorFactories.put(p + "service.fileupload.UploadIntentService", new UploadIntentServiceSubcomponentProvider(this));
    injectorFactories.put(p + "worker.AppStartWorker", new AppStartWorkerSubcomponentProvider(this));
    // Classes without an injector of their own are served by the one of their kind.
    injectorFactories.put("android.app.Activity", new ActivityInjectorProvider(this));
    // Framework base classes: an app class not listed above climbs its superclass chain until it
    // meets one of these; for example a fragment with no entry of its own reaches
    // androidx.fragment.app.Fragment, while a DialogFragment subclass meets its own key first.
    injectorFactories.put("androidx.fragment.app.Fragment", new FragmentInjectorProvider(this));
    injectorFactories.put("androidx.fragment.app.DialogFragment", new DialogSubcomponentBuilderProvider(this));
    injectorFactories.put("com.google.android.material.bottomsheet.BottomSheetDialogFragment", new BottomSheetInjectorProvider(this));
    injectorFactories.put("android.app.Service", new ServiceSubcomponentBuilderProvider(this));
    // IntentService and JobService extend Service, so their subclasses meet these entries before
    // the plain Service one; each key gets its own provider object of the same class.
    injectorFactories.put("android.app.IntentService", new ServiceSubcomponentBuilderProvider(this));
    injectorFactories.put("android.app.job.JobService", new ServiceSubcomponentBuilderProvider(this));
    // Worker and CoroutineWorker both extend ListenableWorker, so a worker with no entry of its
    // own lands here.
    injectorFactories.put("androidx.work.ListenableWorker", new InjectorBuilderProvider(this));
    injectorFactories.put("android.content.BroadcastReceiver", new InjectorFactoryProvider(this));
    injectorFactories.put("android.app.Dialog", new ScreenSubcomponentBuilderProvider(this));
    // With View as a key, a custom view in the app can call inject and have its bound fields
    // filled.
    injectorFactories.put("android.view.View", new ImageFactoryProvider(this));
    injectorFactories.put("android.content.ContentProvider", new SubcomponentFactoryProvider(this));
    injectorFactories.put("androidx.appcompat.app.AppCompatDialogFragment", new ExtraSubcomponentProvider(this));
    injectorFactories.put("androidx.lifecycle.ViewModel", new AuxiliarySubcomponentProvider(this));
    injectorFactories.put("android.app.Application", new CacheModule(this));
    injectorFactories.put("android.app.Fragment", new ReportFactoryProvider(this));
    injectorFactories.put("android.app.DialogFragment", new ReportFactory2Provider(this));

    // Published last, so get and inject see the component only once every map is filled; an
    // exception thrown above leaves instance as it was.
    instance = this;
  }

  /** The component the application built. */
  public static AppComponent get() {
    // Returns null if no component's constructor has finished yet.
    return instance;
  }

  /**
   * Injects the members of an activity, fragment, service or worker: the injector bound to its
   * class (or the nearest superclass that has one) fills it.
   */
  public static void inject(Object target) {
    // Checked first because the lookup reads injectorFactories through instance; without this
    // check a call made before the application builds the component would end in a
    // NullPointerException.
    if (instance == null) {
      throw new IllegalStateException("AppComponent is not built: the Application must be CrashCatchApplication");
    }
    // Example: for a fragment class with no entry, the lookups miss on its own name and on its app
    // superclasses, then androidx.fragment.app.Fragment matches and the method returns;
    // java.lang.Object is never a key, so passing the top ends the loop.
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      // The provider's result is cast to MembersInjector, so a provider that gives anything else
      // throws ClassCastException here.
      Provider factory = instance.injectorFactories.get(type.getName());
      if (factory != null) {
        ((MembersInjector) factory.get()).inject(target);
        return;
      }
    }
    // Reached only when no class anywhere in the target's chain has an entry.
    throw new IllegalArgumentException("No injector factory bound for " + target.getClass());
  }

  // Looks the type up by exact Class key; a subtype or supertype of a bound class is not found and
  // throws IllegalArgumentException.
  public <T> T provide(Class<T> type) {
    Provider provider = bindings.get(type);
    if (provider == null) {
      throw new IllegalArgumentException("No binding for " + type);
    }
    // Unchecked cast: if the bound provider gives another type, the ClassCastException appears at
    // the caller's assignment.
    return (T) provider.get();
  }

  public ViewModelFactory viewModelFactory() {
    // Goes through bindings, so every call returns the single scoped ViewModelFactory, created on
    // the first call.
    return provide(ViewModelFactory.class);
  }

  /**
   * Fills each still-empty field of an app class whose type the graph binds (the decompiled
   * classes lost their @Inject marks, so the bound type decides; Context is not injected).
   */
  void injectMembers(Object target) {
    // Walks from the target's own class upward, so fields declared in app superclasses such as
    // CoreActivity are filled as well.
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      String name = type.getName();
      // Stops at the first framework or JDK class: its fields are never touched, and classes above
      // that point are not visited at all.
      if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
          || name.startsWith("com.google.android.")) {
        break;
      }
      for (Field field : type.getDeclaredFields()) {
        Provider provider = bindings.get(field.getType());
        // Static and final fields are left alone even when their type is bound.
        if (provider == null || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
          continue;
        }
        try {
          field.setAccessible(true);
          // Only a null field is filled: a value set earlier, by the class itself or by a previous
          // inject, is kept, so a second inject replaces nothing.
          if (field.get(target) == null) {
            // provider.get() runs here, so this is where a scoped object is first built if nothing
            // asked for it before; a failure inside its factory surfaces from inject.
            field.set(target, provider.get());
          }
        } catch (IllegalAccessException e) {
          // An access the runtime still refuses is rethrown unchecked, naming the field.
          throw new IllegalStateException("Cannot inject " + field, e);
        }
      }
    }
  }

  /** A view model whose constructor takes what the given providers give, made anew on each request. */
  private void viewModelOf(Class<? extends ViewModel> type, Provider... dependencies) {
    // The lambda keeps the dependency providers and calls each again on every request; all of
    // those passed in this constructor are scoped, so only the view model itself is new each time.
    viewModels.put(type, () -> {
      Object[] arguments = new Object[dependencies.length];
      for (int i = 0; i < arguments.length; i++) {
        arguments[i] = dependencies[i].get();
      }
      try {
        Object viewModel = construct(type, arguments);
        // construct gives null when no public constructor fits, e.g. when no constructor has as
        // many parameters as there are dependencies.
        if (viewModel == null) {
          throw new IllegalStateException("no constructor of " + type + " fits its dependencies");
        }
        return (ViewModel) viewModel;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  /**
   * Creates the class through the public constructor whose parameters take the given arguments
   * (a class may have several of the same length), or gives null if none does.
   */
  private static Object construct(Class<?> type, Object... arguments) throws ReflectiveOperationException {
    // getConstructors returns public constructors only, in no fixed order, so when two of them fit
    // the same arguments either may be chosen.
    for (java.lang.reflect.Constructor constructor : type.getConstructors()) {
      Class<?>[] parameters = constructor.getParameterTypes();
      // Example: with two arguments, every constructor whose parameter count is not two is skipped
      // before any type is checked.
      if (parameters.length != arguments.length) {
        continue;
      }
      boolean fits = true;
      // The loop ends at the first parameter that does not fit, and that constructor is dropped.
      for (int i = 0; i < parameters.length && fits; i++) {
        Class<?> parameter = parameters[i];
        // int parameters are compared as Integer, since isInstance on a primitive class is false
        // for every object and the arguments arrive boxed.
        if (parameter == int.class) {
          parameter = Integer.class;
        }
        // A null argument fits any reference parameter but no primitive one. Example: a
        // constructor taking (PreferenceStore, int) with arguments (a PreferenceStore, Integer 3):
        // the first passes isInstance, int becomes Integer, 3 passes, fits stays true and that
        // constructor is used.
        fits = arguments[i] == null ? !parameter.isPrimitive() : parameter.isInstance(arguments[i]);
      }
      if (fits) {
        return constructor.newInstance(arguments);
      }
    }
    return null;
  }

  /** A singleton over a provider (the component's scope): the first instance is kept. */
  private static Provider scoped(Provider provider) {
    // Double-checked locking: the volatile read is the fast path once value is set, and the
    // recheck inside synchronized keeps two threads that both saw null from calling provider.get
    // twice.
    return new Provider() {
      private volatile Object value;

      @Override
      public Object get() {
        Object result = value;
        // A null from provider.get is never stored, so the next call asks the provider again.
        if (result == null) {
          synchronized (this) {
            result = value;
            if (result == null) {
              result = provider.get();
              value = result;
            }
          }
        }
        return result;
      }
    };
  }

  /** What every subcomponent builder, factory and injector of the graph gives: members injection. */
  public abstract static class MembersInjector {
    /**
     * Each nested subclass passes its component here and none overrides inject, so all of them
     * fill fields the same way.
     */
    public final AppComponent component;

    MembersInjector(AppComponent component) {
      this.component = component;
    }

    /**
     * Delegates wholly to injectMembers; whichever subclass this is makes no difference to which
     * fields get filled.
     */
    public void inject(Object instance) {
      component.injectMembers(instance);
    }
  }

  public static final class ActivityInjector extends MembersInjector {
    public ActivityInjector(AppComponent component) { super(component); }
  }

  public static final class AddNoteDialogFragmentSubcomponentBuilder extends MembersInjector {
    public AddNoteDialogFragmentSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class AppStartWorkerSubcomponentBuilder extends MembersInjector {
    public AppStartWorkerSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class ArrivedPinDialogFragmentSubcomponentFactory extends MembersInjector {
    public ArrivedPinDialogFragmentSubcomponentFactory(AppComponent component, Object unused) { super(component); }
  }

  public static final class AuthActivitySubcomponentBuilder extends MembersInjector {
    public AuthActivitySubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class AuxiliarySubcomponentBuilder extends MembersInjector {
    public AuxiliarySubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class BeaconManagerServiceSubcomponentBuilder extends MembersInjector {
    public BeaconManagerServiceSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class BottomSheetInjector extends MembersInjector {
    public BottomSheetInjector(AppComponent component) { super(component); }
  }

  public static final class CacheSubcomponentBuilder extends MembersInjector {
    public CacheSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class ChangeLocationDialogFragmentSubcomponentBuilder extends MembersInjector {
    public ChangeLocationDialogFragmentSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class ChatDialogFragmentSubcomponentBuilder extends MembersInjector {
    public ChatDialogFragmentSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class DialogSubcomponentBuilder extends MembersInjector {
    public DialogSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class DownloadIntentServiceSubcomponentBuilder extends MembersInjector {
    public DownloadIntentServiceSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class ExtraSubcomponentBuilder extends MembersInjector {
    public ExtraSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class FragmentInjector extends MembersInjector {
    public FragmentInjector(AppComponent component, Object unused) { super(component); }
  }

  public static final class ImageFactory extends MembersInjector {
    public ImageFactory(AppComponent component, Object unused) { super(component); }
  }

  public static final class InjectorBuilder extends MembersInjector {
    public InjectorBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class InjectorFactory extends MembersInjector {
    public InjectorFactory(AppComponent component, Object unused) { super(component); }
  }

  public static final class LocationReceiverServiceSubcomponentBuilder extends MembersInjector {
    public LocationReceiverServiceSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class LogActivitySubcomponentBuilder extends MembersInjector {
    public LogActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class LoginActivitySubcomponentBuilder extends MembersInjector {
    public LoginActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class MainActivitySubcomponentBuilder extends MembersInjector {
    public MainActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class NotificationDialogFragmentSubcomponentBuilder extends MembersInjector {
    public NotificationDialogFragmentSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class OfflineActivitySubcomponentBuilder extends MembersInjector {
    public OfflineActivitySubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class OrderCompleteActivitySubcomponentBuilder extends MembersInjector {
    public OrderCompleteActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class OrderDetailActivitySubcomponentBuilder extends MembersInjector {
    public OrderDetailActivitySubcomponentBuilder(AppComponent component) { super(component); }

    /**
     * Two constructors, with and without a second argument; both set only component.
     */
    public OrderDetailActivitySubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class OrderExtrasActivityFactory extends MembersInjector {
    public OrderExtrasActivityFactory(AppComponent component) { super(component); }
  }

  public static final class OrderHistoryDialogFragmentSubcomponentBuilder extends MembersInjector {
    public OrderHistoryDialogFragmentSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class OrderListActivitySubcomponentBuilder extends MembersInjector {
    public OrderListActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class OrderListFragmentSubcomponentBuilder extends MembersInjector {
    public OrderListFragmentSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class OtherStatusConfirmationDialogFragmentSubcomponentBuilder extends MembersInjector {
    public OtherStatusConfirmationDialogFragmentSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class OtherStatusDialogFragmentSubcomponentBuilder extends MembersInjector {
    public OtherStatusDialogFragmentSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class PinDialogFragmentFactory extends MembersInjector {
    public PinDialogFragmentFactory(AppComponent component, Object unused) { super(component); }
  }

  public static final class ProfileActivitySubcomponentBuilder extends MembersInjector {
    public ProfileActivitySubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class ReminderServiceSubcomponentBuilder extends MembersInjector {
    public ReminderServiceSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }

  public static final class ReportFactory extends MembersInjector {
    public ReportFactory(AppComponent component, Object unused) { super(component); }
  }

  public static final class ReportFactory2 extends MembersInjector {
    public ReportFactory2(AppComponent component, Object unused) { super(component); }
  }

  public static final class ScanActivityFactory extends MembersInjector {
    public ScanActivityFactory(AppComponent component) { super(component); }
  }

  public static final class ScreenSubcomponentBuilder extends MembersInjector {
    public ScreenSubcomponentBuilder(AppComponent component) { super(component); }
  }

  // Like the other nested classes, this adds nothing to MembersInjector but its name and
  // constructor.
  public static final class ServiceSubcomponentBuilder extends MembersInjector {
    public ServiceSubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class SignatureActivitySubcomponentBuilder extends MembersInjector {
    public SignatureActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class SplashActivitySubcomponentBuilder extends MembersInjector {
    public SplashActivitySubcomponentBuilder(AppComponent component) { super(component); }
  }

  public static final class SubcomponentFactory extends MembersInjector {
    public SubcomponentFactory(AppComponent component, Object unused) { super(component); }
  }

  public static final class UploadIntentServiceSubcomponentBuilder extends MembersInjector {
    /**
     * Same behaviour as the rest: inject goes straight to the component's injectMembers.
     */
    public UploadIntentServiceSubcomponentBuilder(AppComponent component, Object unused) { super(component); }
  }
}
