/*
 * Supplies PodcastPlaylistViewModel objects to Dagger. get takes a PodcastDao from the held
 * provider and calls newInstance, which runs the constructor, so each get call gives a fresh view
 * model.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import com.bririvia.sidaquizapp.database.dao.PodcastDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PodcastPlaylistViewModel_Factory implements Factory<PodcastPlaylistViewModel> {
  private final Provider<PodcastDao> podcastDaoProvider;

  public PodcastPlaylistViewModel_Factory(Provider<PodcastDao> podcastDaoProvider) {
    this.podcastDaoProvider = podcastDaoProvider;
  }

  @Override
  public PodcastPlaylistViewModel get() {
    // The DAO is looked up again on each call, so whether view models share one depends only on
    // the provider's scoping.
    return newInstance(podcastDaoProvider.get());
  }

  public static PodcastPlaylistViewModel_Factory create(Provider<PodcastDao> podcastDaoProvider) {
    return new PodcastPlaylistViewModel_Factory(podcastDaoProvider);
  }

  public static PodcastPlaylistViewModel newInstance(PodcastDao podcastDao) {
    return new PodcastPlaylistViewModel(podcastDao);
  }
}
