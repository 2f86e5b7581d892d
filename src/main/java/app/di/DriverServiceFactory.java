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

/**
 * Builds an app.firebase NotificationViewModel, distinct from the notificationui one in
 * JacksonRetrofitFactory, on every get(). Provider names do not match what they yield:
 * preferencesProvider gives OrdersCollection, driverProvider gives AnalyticsTracker,
 * remoteProvider gives FirebaseNotificationRepository, dispatcherProvider gives PreferenceStore.
 */
public final class DriverServiceFactory implements pi.a_2 {
  public final app.di.AnalyticsModule AnalyticsModule;

  public final pi.a_2<android.content.Context> contextProvider;

  public final pi.a_2<com.google.firebase.firestore.FirebaseFirestore> firestoreProvider;

  public final pi.a_2<com.google.firebase.firestore.CollectionReference> preferencesProvider;

  public final pi.a_2<app.order.DriverRepository> dataSourceProvider;

  public final pi.a_2<app.order.FirebaseNotificationRepository> remoteProvider;

  public final pi.a_2<app.firebase.AnalyticsTracker> driverProvider;

  public final pi.a_2<app.order.OrderRepository> repositoryProvider;

  public final pi.a_2<com.google.firebase.auth.FirebaseAuth> authProvider;

  public final pi.a_2<app.driver.PreferenceStore> dispatcherProvider;

  public DriverServiceFactory(app.di.AnalyticsModule AnalyticsModule, pi.a_2<android.content.Context> contextProvider, pi.a_2<com.google.firebase.firestore.FirebaseFirestore> firestoreProvider, pi.a_2<com.google.firebase.firestore.CollectionReference> preferencesProvider, pi.a_2<app.order.DriverRepository> dataSourceProvider, pi.a_2<app.order.FirebaseNotificationRepository> remoteProvider, pi.a_2<app.firebase.AnalyticsTracker> driverProvider, pi.a_2<app.order.OrderRepository> repositoryProvider, pi.a_2<com.google.firebase.auth.FirebaseAuth> authProvider, pi.a_2<app.driver.PreferenceStore> dispatcherProvider) {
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

  /**
   * The nine values go to the constructor in parameter order. Inside an expression Java resolves
   * AnalyticsModule to the field, not the type of the same name.
   */
  @Override
  public java.lang.Object get() {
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
    return new NotificationViewModel(context, firestore, ordersCollection, driverRepository, notificationRepository, analyticsTracker, orderRepository, auth, preferenceStore);
  }
}
