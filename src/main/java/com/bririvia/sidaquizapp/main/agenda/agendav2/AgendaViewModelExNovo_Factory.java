/*
 * Builds AgendaViewModelExNovo objects for Dagger from five providers: meeting and realtime
 * driving repositories, the session user retriever, the reminders manager and the settings sheet
 * logic. The constructor and create() only store the providers. Each get() pulls one value from
 * every provider and hands them to newInstance, which constructs a new view model on every call.
 * Nothing is cached in the factory itself.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2;

import com.bririvia.sidaquizapp.main.agenda.AgendaRemindersManager;
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.IRealtimeDrivingRepository;
import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.IMeetingRepository;
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheetLogic;
import com.bririvia.sidaquizapp.shared.SessionUserRetriever;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AgendaViewModelExNovo_Factory implements Factory<AgendaViewModelExNovo> {
  /**
   * The two repository providers are typed by interface, so the Dagger graph decides which
   * implementation is injected, not this factory.
   */
  private final Provider<IMeetingRepository> meetingRepositoryProvider;

  private final Provider<IRealtimeDrivingRepository> drivingRepositoryProvider;

  private final Provider<SessionUserRetriever> sessionUserRetrieverProvider;

  private final Provider<AgendaRemindersManager> agendaRemindersManagerProvider;

  private final Provider<AgendaSettingsSheetLogic> agendaSettingsSheetLogicProvider;

  public AgendaViewModelExNovo_Factory(Provider<IMeetingRepository> meetingRepositoryProvider,
      Provider<IRealtimeDrivingRepository> drivingRepositoryProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AgendaRemindersManager> agendaRemindersManagerProvider,
      Provider<AgendaSettingsSheetLogic> agendaSettingsSheetLogicProvider) {
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    this.drivingRepositoryProvider = drivingRepositoryProvider;
    this.sessionUserRetrieverProvider = sessionUserRetrieverProvider;
    this.agendaRemindersManagerProvider = agendaRemindersManagerProvider;
    this.agendaSettingsSheetLogicProvider = agendaSettingsSheetLogicProvider;
  }

  @Override
  public AgendaViewModelExNovo get() {
    // Every provider is queried on each call, from left to right in newInstance's parameter order,
    // so a failure in an earlier provider stops the later ones from being asked.
    return newInstance(meetingRepositoryProvider.get(), drivingRepositoryProvider.get(), sessionUserRetrieverProvider.get(), agendaRemindersManagerProvider.get(), agendaSettingsSheetLogicProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory each time.
   */
  public static AgendaViewModelExNovo_Factory create(
      Provider<IMeetingRepository> meetingRepositoryProvider,
      Provider<IRealtimeDrivingRepository> drivingRepositoryProvider,
      Provider<SessionUserRetriever> sessionUserRetrieverProvider,
      Provider<AgendaRemindersManager> agendaRemindersManagerProvider,
      Provider<AgendaSettingsSheetLogic> agendaSettingsSheetLogicProvider) {
    return new AgendaViewModelExNovo_Factory(meetingRepositoryProvider, drivingRepositoryProvider, sessionUserRetrieverProvider, agendaRemindersManagerProvider, agendaSettingsSheetLogicProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies, with no provider
   * lookups.
   */
  public static AgendaViewModelExNovo newInstance(IMeetingRepository meetingRepository,
      IRealtimeDrivingRepository drivingRepository, SessionUserRetriever sessionUserRetriever,
      AgendaRemindersManager agendaRemindersManager,
      AgendaSettingsSheetLogic agendaSettingsSheetLogic) {
    return new AgendaViewModelExNovo(meetingRepository, drivingRepository, sessionUserRetriever, agendaRemindersManager, agendaSettingsSheetLogic);
  }
}
