/*
 * Supplies RetrofitTokenCall from a FirebaseTokenAPI and the AppSettingDao. get() resolves the API
 * first and then the DAO. provideRetrofitTokenCall passes both to AppModule.INSTANCE, throwing
 * NullPointerException on a null result.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.retrofit.tokenutils.FirebaseTokenAPI;
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of AppModule: every request runs AppModule.provideRetrofitTokenCall again.
 */
public final class AppModule_ProvideRetrofitTokenCallFactory implements Factory<RetrofitTokenCall> {
  private final Provider<FirebaseTokenAPI> firebaseTokenAPIProvider;

  /**
   * The AppSettingDao type also feeds ParallelLoadingDependency. Whether both receive the same DAO
   * object depends on that binding's scope, not on this class.
   */
  private final Provider<AppSettingDao> appSettingDaoProvider;

  public AppModule_ProvideRetrofitTokenCallFactory(
      Provider<FirebaseTokenAPI> firebaseTokenAPIProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    this.firebaseTokenAPIProvider = firebaseTokenAPIProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  @Override
  public RetrofitTokenCall get() {
    // Nothing is cached, so each request builds a new RetrofitTokenCall. If the API provider
    // throws, the DAO is never requested.
    return provideRetrofitTokenCall(firebaseTokenAPIProvider.get(), appSettingDaoProvider.get());
  }

  public static AppModule_ProvideRetrofitTokenCallFactory create(
      Provider<FirebaseTokenAPI> firebaseTokenAPIProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    return new AppModule_ProvideRetrofitTokenCallFactory(firebaseTokenAPIProvider, appSettingDaoProvider);
  }

  public static RetrofitTokenCall provideRetrofitTokenCall(FirebaseTokenAPI firebaseTokenAPI,
      AppSettingDao appSettingDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitTokenCall(firebaseTokenAPI, appSettingDao));
  }
}
