/*
 * Builds QuizMainViewModel instances for Dagger. The constructor stores three providers: a
 * SheetComunicatorManager, a SessionUserRetriever and an AppSettingDao. Each get() call takes one
 * value from each provider and hands them to newInstance, which calls the view model constructor.
 * The static create() offers the same construction as the public constructor.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz;

import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuizMainViewModel_Factory implements Factory<QuizMainViewModel> {
  private final Provider<SheetComunicatorManager> sheetComunicatorManagerProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<AppSettingDao> appSettingDaoProvider;

  public QuizMainViewModel_Factory(
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    this.sheetComunicatorManagerProvider = sheetComunicatorManagerProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.appSettingDaoProvider = appSettingDaoProvider;
  }

  @Override
  public QuizMainViewModel get() {
    // The providers are read in the order of the constructor parameters. Each call asks all three
    // again, so sharing between instances depends on what each provider returns.
    return newInstance(sheetComunicatorManagerProvider.get(), sessionUserRetrieverProvider.get(), appSettingDaoProvider.get());
  }

  public static QuizMainViewModel_Factory create(
      Provider<SheetComunicatorManager> sheetComunicatorManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AppSettingDao> appSettingDaoProvider) {
    return new QuizMainViewModel_Factory(sheetComunicatorManagerProvider, sessionUserRetrieverProvider, appSettingDaoProvider);
  }

  /**
   * This static path bypasses the providers. Keep the parameter order aligned with the
   * QuizMainViewModel constructor, because the three argument types differ and a mismatch would
   * fail to compile.
   */
  public static QuizMainViewModel newInstance(SheetComunicatorManager sheetComunicatorManager,
      SessionUserRetriever sessionUserRetriever, AppSettingDao appSettingDao) {
    return new QuizMainViewModel(sheetComunicatorManager, sessionUserRetriever, appSettingDao);
  }
}
