package com.bririvia.sidaquizapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "air.it.patente.quizapp";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "300.015.002";

  public static final int VERSION_CODE = 300015002;
}
