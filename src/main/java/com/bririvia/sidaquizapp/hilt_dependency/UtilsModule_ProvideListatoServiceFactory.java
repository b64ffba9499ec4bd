/*
 * Assembles a ListatoService from eight DAO providers, a SessionUserRetriever provider and a
 * RetrofitMobileMgr provider. Construction only stores the ten providers, and nothing is resolved
 * until get(). get() reads each provider and forwards the ten objects, in the same positional
 * order, to UtilsModule.provideListatoService through the static provideListatoService. Each call
 * to get() therefore runs the module method again with freshly resolved dependencies.
 */
package com.bririvia.sidaquizapp.hilt_dependency;

import com.bririvia.sidaquizapp.database.dao.ArgomentoDao;
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao;
import com.bririvia.sidaquizapp.database.dao.DomandaDao;
import com.bririvia.sidaquizapp.database.dao.LezioneDao;
import com.bririvia.sidaquizapp.database.dao.LinguaDao;
import com.bririvia.sidaquizapp.database.dao.ListatoDao;
import com.bririvia.sidaquizapp.database.dao.RispostaDao;
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao;
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr;
import com.bririvia.sidaquizapp.shared.ListatoService;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unscoped binding of UtilsModule: every request runs UtilsModule.provideListatoService again.
 */
public final class UtilsModule_ProvideListatoServiceFactory implements Factory<ListatoService> {
  /**
   * Each field holds the provider for the module parameter at the same position. The field names
   * end in DbManager, while their types are DAO providers.
   */
  private final Provider<ListatoDao> listatoDbManagerProvider;

  private final Provider<LinguaDao> linguaDbManagerProvider;

  private final Provider<LezioneDao> lezioneDbManagerProvider;

  private final Provider<ArgomentoDao> argomentoDbManagerProvider;

  private final Provider<DomandaDao> domandaDbManagerProvider;

  private final Provider<RispostaDao> rispostaDbManagerProvider;

  private final Provider<DomandaConErroreDao> domandaConErroreDbManagerProvider;

  /**
   * The name says rispostaConErrore but the type is RisposteConErroreDao; this provider feeds the
   * eighth argument of provideListatoService.
   */
  private final Provider<RisposteConErroreDao> rispostaConErroreDbManagerProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<RetrofitMobileMgr> retrofitMobileMgrProvider;

  /**
   * Stores the providers without calling any of them, so building the factory triggers no DAO or
   * Retrofit creation. Any failure in those surfaces only from get().
   */
  public UtilsModule_ProvideListatoServiceFactory(Provider<ListatoDao> listatoDbManagerProvider,
      Provider<LinguaDao> linguaDbManagerProvider, Provider<LezioneDao> lezioneDbManagerProvider,
      Provider<ArgomentoDao> argomentoDbManagerProvider,
      Provider<DomandaDao> domandaDbManagerProvider,
      Provider<RispostaDao> rispostaDbManagerProvider,
      Provider<DomandaConErroreDao> domandaConErroreDbManagerProvider,
      Provider<RisposteConErroreDao> rispostaConErroreDbManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    this.listatoDbManagerProvider = listatoDbManagerProvider;
    this.linguaDbManagerProvider = linguaDbManagerProvider;
    this.lezioneDbManagerProvider = lezioneDbManagerProvider;
    this.argomentoDbManagerProvider = argomentoDbManagerProvider;
    this.domandaDbManagerProvider = domandaDbManagerProvider;
    this.rispostaDbManagerProvider = rispostaDbManagerProvider;
    this.domandaConErroreDbManagerProvider = domandaConErroreDbManagerProvider;
    this.rispostaConErroreDbManagerProvider = rispostaConErroreDbManagerProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.retrofitMobileMgrProvider = retrofitMobileMgrProvider;
  }

  @Override
  public ListatoService get() {
    // The ten get() calls run left to right in parameter order, and an exception from one stops
    // the rest so no ListatoService is built. Every parameter has a distinct type, so a swapped
    // argument fails to compile rather than mis-wiring.
    return provideListatoService(listatoDbManagerProvider.get(), linguaDbManagerProvider.get(), lezioneDbManagerProvider.get(), argomentoDbManagerProvider.get(), domandaDbManagerProvider.get(), rispostaDbManagerProvider.get(), domandaConErroreDbManagerProvider.get(), rispostaConErroreDbManagerProvider.get(), sessionUserRetrieverProvider.get(), retrofitMobileMgrProvider.get());
  }

  /**
   * Static entry used in place of the constructor; it passes the providers through unchanged and
   * in the same order.
   */
  public static UtilsModule_ProvideListatoServiceFactory create(
      Provider<ListatoDao> listatoDbManagerProvider, Provider<LinguaDao> linguaDbManagerProvider,
      Provider<LezioneDao> lezioneDbManagerProvider,
      Provider<ArgomentoDao> argomentoDbManagerProvider,
      Provider<DomandaDao> domandaDbManagerProvider,
      Provider<RispostaDao> rispostaDbManagerProvider,
      Provider<DomandaConErroreDao> domandaConErroreDbManagerProvider,
      Provider<RisposteConErroreDao> rispostaConErroreDbManagerProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<RetrofitMobileMgr> retrofitMobileMgrProvider) {
    return new UtilsModule_ProvideListatoServiceFactory(listatoDbManagerProvider, linguaDbManagerProvider, lezioneDbManagerProvider, argomentoDbManagerProvider, domandaDbManagerProvider, rispostaDbManagerProvider, domandaConErroreDbManagerProvider, rispostaConErroreDbManagerProvider, sessionUserRetrieverProvider, retrofitMobileMgrProvider);
  }

  /**
   * Can also be called directly with objects that are already resolved, skipping the providers
   * entirely. get() is just this call fed from the providers.
   */
  public static ListatoService provideListatoService(ListatoDao listatoDbManager,
      LinguaDao linguaDbManager, LezioneDao lezioneDbManager, ArgomentoDao argomentoDbManager,
      DomandaDao domandaDbManager, RispostaDao rispostaDbManager,
      DomandaConErroreDao domandaConErroreDbManager,
      RisposteConErroreDao rispostaConErroreDbManager, SessionUserRetriever sessionUserRetriever,
      RetrofitMobileMgr retrofitMobileMgr) {
    // A null ListatoService from the module throws here, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideListatoService(listatoDbManager, linguaDbManager, lezioneDbManager, argomentoDbManager, domandaDbManager, rispostaDbManager, domandaConErroreDbManager, rispostaConErroreDbManager, sessionUserRetriever, retrofitMobileMgr));
  }
}
