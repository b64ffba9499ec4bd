/*
 * Hands Dagger KeyModule's constant true as a Boolean. create() always returns the same instance
 * from the holder, and get() and provide() both delegate to KeyModule.provide().
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2;

import dagger.internal.Factory;

public final class AgendaViewModelExNovo_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgendaViewModelExNovo_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgendaViewModelExNovo_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the single instance until create() is first called, and JVM
   * class initialization performs that creation once.
   */
  private static final class InstanceHolder {
    static final AgendaViewModelExNovo_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgendaViewModelExNovo_HiltModules_KeyModule_ProvideFactory();
  }
}
