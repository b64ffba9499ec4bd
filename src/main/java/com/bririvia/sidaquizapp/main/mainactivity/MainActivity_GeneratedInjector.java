/*
 * Declares the method through which Dagger injects fields into a MainActivity.
 */
package com.bririvia.sidaquizapp.main.mainactivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
