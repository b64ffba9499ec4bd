/*
 * Assembles a LoginUtils from nine providers: CandidatoDao, CodiceDao, AppSettingDao, ListatoDao,
 * LezioneDao and SchedaDao, plus a SessionUserRetriever, a TemporaryLoginManagerItf and a
 * RetrofitMobileMgr. The constructor and create only store the nine providers. get() resolves them
 * and passes the results by position to UtilsModule.provideLoginUtils through the static
 * provideLoginUtils, which turns a null result into an immediate exception. Nothing is cached, so
 * each request builds a fresh set of arguments.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao;
import com.bririvia.sidaquizapp.database.dao.CodiceDao;
import com.bririvia.sidaquizapp.database.dao.LezioneDao;
import com.bririvia.sidaquizapp.database.dao.ListatoDao;
import com.bririvia.sidaquizapp.database.dao.SchedaDao;
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.LoginUtils;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideLoginUtils again.
 */
public final class UtilsModule_ProvideLoginUtilsFactory implements Factory<LoginUtils> {
  private final Provider<CandidatoDao> candidatoDaoProvider;

  private final Provider<CodiceDao> codiceDaoProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  private final Provider<ListatoDao> listatoDaoProvider;

  /**
   * lezioneDbManagerProvider and schedeDbManagerProvider supply LezioneDao and SchedaDao. Their
   * names differ in style from the other fields, but they fill the fifth and sixth module
   * parameters.
   */
  private final Provider<LezioneDao> lezioneDbManagerProvider;

  private final Provider<SchedaDao> schedeDbManagerProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  /**
   * Typed with the interface TemporaryLoginManagerItf, so LoginUtils receives whichever
   * implementation the component binds to it.
   */
  private final Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  public UtilsModule_ProvideLoginUtilsFactory(Provider<CandidatoDao> candidatoDaoProvider,
      Provider<CodiceDao> codiceDaoProvider, Provider<AppSettingDao> appSettingDaoProvider,
      Provider<ListatoDao> listatoDaoProvider, Provider<LezioneDao> lezioneDbManagerProvider,
      Provider<SchedaDao> schedeDbManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.candidatoDaoProvider = candidatoDaoProvider;
    this.codiceDaoProvider = codiceDaoProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
    this.listatoDaoProvider = listatoDaoProvider;
    this.lezioneDbManagerProvider = lezioneDbManagerProvider;
    this.schedeDbManagerProvider = schedeDbManagerProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.temporaryLoginManagerItfProvider = temporaryLoginManagerItfProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public LoginUtils get() {
    // Providers are read left to right, and a throw from any of them leaves the rest unread and no
    // LoginUtils built. All nine parameter types differ, so a swapped argument fails to compile.
    return provideLoginUtils(candidatoDaoProvider.get(), codiceDaoProvider.get(), appSettingDaoProvider.get(), listatoDaoProvider.get(), lezioneDbManagerProvider.get(), schedeDbManagerProvider.get(), sessionUserRetrieverProvider.get(), temporaryLoginManagerItfProvider.get(), retrofitMobileMgrProvider.get());
  }

  /**
   * Uses the same argument order as the constructor and delegates to it without touching the
   * providers.
   */
  public static UtilsModule_ProvideLoginUtilsFactory create(
      Provider<CandidatoDao> candidatoDaoProvider, Provider<CodiceDao> codiceDaoProvider,
      Provider<AppSettingDao> appSettingDaoProvider, Provider<ListatoDao> listatoDaoProvider,
      Provider<LezioneDao> lezioneDbManagerProvider, Provider<SchedaDao> schedeDbManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<TemporaryLoginManagerItf> temporaryLoginManagerItfProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new UtilsModule_ProvideLoginUtilsFactory(candidatoDaoProvider, codiceDaoProvider, appSettingDaoProvider, listatoDaoProvider, lezioneDbManagerProvider, schedeDbManagerProvider, sessionUserRetrieverProvider, temporaryLoginManagerItfProvider, retrofitMobileMgrProvider);
  }

  /**
   * Static path that takes resolved objects directly; get() and any direct caller both end in the
   * same module call.
   */
  public static LoginUtils provideLoginUtils(CandidatoDao candidatoDao, CodiceDao codiceDao,
      AppSettingDao appSettingDao, ListatoDao listatoDao, LezioneDao lezioneDbManager,
      SchedaDao schedeDbManager, SessionUserRetriever sessionUserRetriever,
      TemporaryLoginManagerItf temporaryLoginManagerItf, RetrofitMobileMgr retrofitMobileMgr) {
    // checkNotNullFromProvides passes a non-null LoginUtils through unchanged.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideLoginUtils(candidatoDao, codiceDao, appSettingDao, listatoDao, lezioneDbManager, schedeDbManager, sessionUserRetriever, temporaryLoginManagerItf, retrofitMobileMgr));
  }
}
