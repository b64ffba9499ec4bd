/*
 * Supplies ImageCropperViewModel objects to Dagger, each built around the ProfilePicManager taken
 * from the provider given at construction. create wraps that provider in a factory, and get builds
 * the view model through newInstance.
 */
package com.bririvia.sidaquizapp.composeutility.images;

import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageCropperViewModel_Factory implements Factory<ImageCropperViewModel> {
  private final Provider<ProfilePicManager> profilePicManagerProvider;

  public ImageCropperViewModel_Factory(Provider<ProfilePicManager> profilePicManagerProvider) {
    this.profilePicManagerProvider = profilePicManagerProvider;
  }

  @Override
  public ImageCropperViewModel get() {
    // Nothing is cached here: every call fetches a manager and returns a new view model.
    return newInstance(profilePicManagerProvider.get());
  }

  public static ImageCropperViewModel_Factory create(
      Provider<ProfilePicManager> profilePicManagerProvider) {
    return new ImageCropperViewModel_Factory(profilePicManagerProvider);
  }

  public static ImageCropperViewModel newInstance(ProfilePicManager profilePicManager) {
    return new ImageCropperViewModel(profilePicManager);
  }
}
