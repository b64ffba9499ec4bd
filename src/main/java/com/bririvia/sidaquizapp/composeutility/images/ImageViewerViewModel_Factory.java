/*
 * Supplies ImageViewerViewModel objects to Dagger, each built around the ProfilePicManager taken
 * from the provider given at construction. create wraps that provider in a factory, and get builds
 * the view model through newInstance.
 */
package com.bririvia.sidaquizapp.composeutility.images;

import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageViewerViewModel_Factory implements Factory<ImageViewerViewModel> {
  private final Provider<ProfilePicManager> profilePicManagerProvider;

  public ImageViewerViewModel_Factory(Provider<ProfilePicManager> profilePicManagerProvider) {
    this.profilePicManagerProvider = profilePicManagerProvider;
  }

  @Override
  public ImageViewerViewModel get() {
    // Nothing is cached here: every call fetches a manager and returns a new view model.
    return newInstance(profilePicManagerProvider.get());
  }

  public static ImageViewerViewModel_Factory create(
      Provider<ProfilePicManager> profilePicManagerProvider) {
    return new ImageViewerViewModel_Factory(profilePicManagerProvider);
  }

  public static ImageViewerViewModel newInstance(ProfilePicManager profilePicManager) {
    return new ImageViewerViewModel(profilePicManager);
  }
}
