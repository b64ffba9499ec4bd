/*
 * Assembles a SchedeService from SchedaDao, QuizDao, MacroModoQuizDao, BookDao, GruppoDao and
 * CorsoDao providers, plus a RetrofitMobileMgr provider. The providers are only stored when the
 * factory is built. get() resolves all seven at call time and forwards them in parameter order to
 * UtilsModule.provideSchedeService through the static provideSchedeService, which throws if the
 * module returns null. Each request repeats the whole resolution and the module call.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.BookDao;
import com.bririvia.sidaquizapp.database.dao.CorsoDao;
import com.bririvia.sidaquizapp.database.dao.GruppoDao;
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao;
import com.bririvia.sidaquizapp.database.dao.QuizDao;
import com.bririvia.sidaquizapp.database.dao.SchedaDao;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.sheet.SchedeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideSchedeService again.
 */
public final class UtilsModule_ProvideSchedeServiceFactory implements Factory<SchedeService> {
  /**
   * The field names end in DbManager, yet each field holds a DAO provider. Their order follows the
   * module parameters, with schedeDbManagerProvider first.
   */
  private final Provider<SchedaDao> schedeDbManagerProvider;

  private final Provider<QuizDao> quizDbManagerProvider;

  private final Provider<MacroModoQuizDao> macroModoQuizDbManagerProvider;

  private final Provider<BookDao> bookDbManagerProvider;

  private final Provider<GruppoDao> gruppoDbManagerProvider;

  private final Provider<CorsoDao> corsoDbManagerProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  /**
   * Does nothing beyond storing the references, so a factory can exist before any DAO or the
   * Retrofit manager has been created.
   */
  public UtilsModule_ProvideSchedeServiceFactory(Provider<SchedaDao> schedeDbManagerProvider,
      Provider<QuizDao> quizDbManagerProvider,
      Provider<MacroModoQuizDao> macroModoQuizDbManagerProvider,
      Provider<BookDao> bookDbManagerProvider, Provider<GruppoDao> gruppoDbManagerProvider,
      Provider<CorsoDao> corsoDbManagerProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.schedeDbManagerProvider = schedeDbManagerProvider;
    this.quizDbManagerProvider = quizDbManagerProvider;
    this.macroModoQuizDbManagerProvider = macroModoQuizDbManagerProvider;
    this.bookDbManagerProvider = bookDbManagerProvider;
    this.gruppoDbManagerProvider = gruppoDbManagerProvider;
    this.corsoDbManagerProvider = corsoDbManagerProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public SchedeService get() {
    // Resolution runs left to right. If, say, the BookDao provider throws, GruppoDao, CorsoDao and
    // RetrofitMobileMgr are never requested.
    return provideSchedeService(schedeDbManagerProvider.get(), quizDbManagerProvider.get(), macroModoQuizDbManagerProvider.get(), bookDbManagerProvider.get(), gruppoDbManagerProvider.get(), corsoDbManagerProvider.get(), retrofitMobileMgrProvider.get());
  }

  /**
   * Delegates to the constructor with the providers unchanged.
   */
  public static UtilsModule_ProvideSchedeServiceFactory create(
      Provider<SchedaDao> schedeDbManagerProvider, Provider<QuizDao> quizDbManagerProvider,
      Provider<MacroModoQuizDao> macroModoQuizDbManagerProvider,
      Provider<BookDao> bookDbManagerProvider, Provider<GruppoDao> gruppoDbManagerProvider,
      Provider<CorsoDao> corsoDbManagerProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new UtilsModule_ProvideSchedeServiceFactory(schedeDbManagerProvider, quizDbManagerProvider, macroModoQuizDbManagerProvider, bookDbManagerProvider, gruppoDbManagerProvider, corsoDbManagerProvider, retrofitMobileMgrProvider);
  }

  /**
   * Can be used with objects that are already resolved. The seven parameter types are all
   * distinct, so a misplaced argument is a compile error.
   */
  public static SchedeService provideSchedeService(SchedaDao schedeDbManager, QuizDao quizDbManager,
      MacroModoQuizDao macroModoQuizDbManager, BookDao bookDbManager, GruppoDao gruppoDbManager,
      CorsoDao corsoDbManager, RetrofitMobileMgr retrofitMobileMgr) {
    // A null SchedeService throws here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideSchedeService(schedeDbManager, quizDbManager, macroModoQuizDbManager, bookDbManager, gruppoDbManager, corsoDbManager, retrofitMobileMgr));
  }
}
