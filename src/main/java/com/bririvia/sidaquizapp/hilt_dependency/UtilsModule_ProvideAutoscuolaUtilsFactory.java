/*
 * Builds an AutoscuolaUtils from an AutoscuolaDao, a SessionUserRetriever and a RetrofitMobileMgr,
 * each taken from its own provider. The constructor and create only store the providers, and
 * nothing is resolved until get() runs. get() then reads all three and passes them to
 * UtilsModule.provideAutoscuolaUtils through the static provideAutoscuolaUtils, where a null
 * result fails at once.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao;
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideAutoscuolaUtils again.
 */
public final class UtilsModule_ProvideAutoscuolaUtilsFactory implements Factory<AutoscuolaUtils> {
  private final Provider<AutoscuolaDao> autoscuolaDbInterfaceProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public UtilsModule_ProvideAutoscuolaUtilsFactory(
      Provider<AutoscuolaDao> autoscuolaDbInterfaceProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.autoscuolaDbInterfaceProvider = autoscuolaDbInterfaceProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public AutoscuolaUtils get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. If one
    // throws, the later ones are never asked and no AutoscuolaUtils is built.
    return provideAutoscuolaUtils(autoscuolaDbInterfaceProvider.get(), sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get());
  }

  public static UtilsModule_ProvideAutoscuolaUtilsFactory create(
      Provider<AutoscuolaDao> autoscuolaDbInterfaceProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new UtilsModule_ProvideAutoscuolaUtilsFactory(autoscuolaDbInterfaceProvider, sessionUserRetrieverProvider, retrofitMobileMgrProvider);
  }

  public static AutoscuolaUtils provideAutoscuolaUtils(AutoscuolaDao autoscuolaDbInterface,
      SessionUserRetriever sessionUserRetriever, RetrofitMobileMgr retrofitMobileMgr) {
    // checkNotNullFromProvides returns the module's object unchanged and throws a
    // NullPointerException only when that object is null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideAutoscuolaUtils(autoscuolaDbInterface, sessionUserRetriever, retrofitMobileMgr));
  }
}
