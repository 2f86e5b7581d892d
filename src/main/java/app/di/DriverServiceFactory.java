/*
 * Creates an app.firebase.NotificationViewModel from nine dependencies pulled from providers.
 * These are the Context, FirebaseFirestore, a Firestore CollectionReference, DriverRepository,
 * FirebaseNotificationRepository, AnalyticsTracker, OrderRepository, FirebaseAuth and
 * PreferenceStore. Each get() resolves all nine, checks that the AnalyticsModule is non-null and
 * constructs a new view model. Several field names do not match the types they hold, so wiring
 * must follow the constructor's parameter types and order.
 */
package app.di;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import api.ApiServices;

import app.driver.PreferenceStore;
import app.firebase.AnalyticsTracker;
import app.firebase.NotificationViewModel;
import app.order.DriverRepository;
import app.order.FirebaseNotificationRepository;
import app.order.OrderRepository;
import com.google.firebase.firestore.CollectionReference;

import java.util.Objects;

public final class DriverServiceFactory implements javax.inject.Provider {
  /**
   * The field shares its name with its type, which is why the type is written fully qualified
   * throughout this class.
   */
  public final app.di.AnalyticsModule AnalyticsModule;

  public final javax.inject.Provider<android.content.Context> contextProvider;

  public final javax.inject.Provider<com.google.firebase.firestore.FirebaseFirestore> firestoreProvider;

  /**
   * Despite its name, this supplies a Firestore CollectionReference, which get() passes on as the
   * orders collection.
   */
  public final javax.inject.Provider<com.google.firebase.firestore.CollectionReference> preferencesProvider;

  public final javax.inject.Provider<app.order.DriverRepository> dataSourceProvider;

  public final javax.inject.Provider<app.order.FirebaseNotificationRepository> remoteProvider;

  /**
   * Supplies the AnalyticsTracker, not a driver object.
   */
  public final javax.inject.Provider<app.firebase.AnalyticsTracker> driverProvider;

  public final javax.inject.Provider<app.order.OrderRepository> repositoryProvider;

  public final javax.inject.Provider<com.google.firebase.auth.FirebaseAuth> authProvider;

  public final javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider;

  public DriverServiceFactory(app.di.AnalyticsModule AnalyticsModule, javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.google.firebase.firestore.FirebaseFirestore> firestoreProvider, javax.inject.Provider<com.google.firebase.firestore.CollectionReference> preferencesProvider, javax.inject.Provider<app.order.DriverRepository> dataSourceProvider, javax.inject.Provider<app.order.FirebaseNotificationRepository> remoteProvider, javax.inject.Provider<app.firebase.AnalyticsTracker> driverProvider, javax.inject.Provider<app.order.OrderRepository> repositoryProvider, javax.inject.Provider<com.google.firebase.auth.FirebaseAuth> authProvider, javax.inject.Provider<app.driver.PreferenceStore> dispatcherProvider) {
    this.AnalyticsModule = AnalyticsModule;
    this.contextProvider = contextProvider;
    this.firestoreProvider = firestoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.remoteProvider = remoteProvider;
    this.driverProvider = driverProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public java.lang.Object get() {
    // Providers are queried in constructor-parameter order, so a provider that throws stops
    // construction before the later dependencies are resolved.
    Context context = contextProvider.get();
    FirebaseFirestore firestore = firestoreProvider.get();
    CollectionReference ordersCollection = preferencesProvider.get();
    DriverRepository driverRepository = dataSourceProvider.get();
    FirebaseNotificationRepository notificationRepository = remoteProvider.get();
    AnalyticsTracker analyticsTracker = driverProvider.get();
    OrderRepository orderRepository = repositoryProvider.get();
    FirebaseAuth auth = authProvider.get();
    PreferenceStore preferenceStore = dispatcherProvider.get();
    Objects.requireNonNull(AnalyticsModule);
    // A new view model is built per call, and no instance is kept by this factory.
    return new NotificationViewModel(context, firestore, ordersCollection, driverRepository, notificationRepository, analyticsTracker, orderRepository, auth, preferenceStore);
  }
}
