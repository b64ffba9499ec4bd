/*
 * Builds SplashScreenViewModel instances for Dagger from five dependency providers. The
 * constructor only stores the providers. Each get() then asks every provider for a value and
 * passes the five values to newInstance, which calls the view model's constructor. create() is the
 * static way to build the factory from providers. newInstance() lets code that already holds the
 * five dependencies build the view model without going through any provider.
 */
package com.bririvia.sidaquizapp.splash;

import android.net.ConnectivityManager;

import androidx.core.app.NotificationManagerCompat;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator;
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  // Providers are stored rather than resolved here, so no dependency is fetched until get() builds
  // a view model.
  private final Provider<AulaInterattivaConfigurator> aulaInterattivaConfiguratorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<SheetComunicatorManager> sheetComunicatorManagerProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  public SplashScreenViewModel_Factory(
      Provider<AulaInterattivaConfigurator> aulaInterattivaConfiguratorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    this.aulaInterattivaConfiguratorProvider = aulaInterattivaConfiguratorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.sheetComunicatorManagerProvider = sheetComunicatorManagerProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  // Each call queries every provider again, so whether two view models share a dependency depends
  // on how that provider is bound, not on this factory.
  @Override
  public SplashScreenViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in constructor-parameter
    // order; if one throws, the later ones are not called and no view model is created.
    return newInstance(aulaInterattivaConfiguratorProvider.get(), connectivityManagerProvider.get(), notificationManagerCompatProvider.get(), sheetComunicatorManagerProvider.get(), appSettingDaoProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<AulaInterattivaConfigurator> aulaInterattivaConfiguratorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    // No caching: each call returns a separate factory over the same five providers.
    return new SplashScreenViewModel_Factory(aulaInterattivaConfiguratorProvider, connectivityManagerProvider, notificationManagerCompatProvider, sheetComunicatorManagerProvider, appSettingDaoProvider);
  }

  public static SplashScreenViewModel newInstance(
      AulaInterattivaConfigurator aulaInterattivaConfigurator,
      ConnectivityManager connectivityManager,
      NotificationManagerCompat notificationManagerCompat,
      SheetComunicatorManager sheetComunicatorManager, AppSettingDao appSettingDao) {
    // The argument order must match SplashScreenViewModel's constructor parameters, since all five
    // are passed positionally.
    return new SplashScreenViewModel(aulaInterattivaConfigurator, connectivityManager, notificationManagerCompat, sheetComunicatorManager, appSettingDao);
  }
}
