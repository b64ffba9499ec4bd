/*
 * Fills the podcastDao field of a PlaybackService that already exists. injectMembers draws a DAO
 * from the provider and hands it to the static injectPodcastDao, which writes the field directly
 * instead of going through a setter or constructor.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import com.bririvia.sidaquizapp.database.dao.PodcastDao;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  private final Provider<PodcastDao> podcastDaoProvider;

  public PlaybackService_MembersInjector(Provider<PodcastDao> podcastDaoProvider) {
    this.podcastDaoProvider = podcastDaoProvider;
  }

  public static MembersInjector<PlaybackService> create(
      Provider<PodcastDao> podcastDaoProvider) {
    return new PlaybackService_MembersInjector(podcastDaoProvider);
  }

  @Override
  public void injectMembers(PlaybackService instance) {
    injectPodcastDao(instance, podcastDaoProvider.get());
  }

  public static void injectPodcastDao(PlaybackService instance, PodcastDao podcastDao) {
    // A direct write from this class requires the field to be non-private and visible within this
    // package.
    instance.podcastDao = podcastDao;
  }
}
