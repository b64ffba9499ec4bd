/*
 * Interface with a single method that receives a SidaQuizAppApp instance to inject into.
 */
package com.bririvia.sidaquizapp;

public interface SidaQuizAppApp_GeneratedInjector {
  void injectSidaQuizAppApp(SidaQuizAppApp sidaQuizAppApp);
}
