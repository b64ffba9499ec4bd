/*
 * Creates PodcastPlayerViewModel objects for Dagger from two providers, one for a Context and one
 * for a PodcastDao. get resolves both and passes them to newInstance. The static create and
 * newInstance let callers build the factory or the view model without a component.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import android.content.Context;

import com.bririvia.sidaquizapp.database.dao.PodcastDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PodcastPlayerViewModel_Factory implements Factory<PodcastPlayerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  public PodcastPlayerViewModel_Factory(Provider<Context> contextProvider,
      Provider<PodcastDao> podcastDaoProvider) {
    this.contextProvider = contextProvider;
    this.podcastDaoProvider = podcastDaoProvider;
  }

  @Override
  public PodcastPlayerViewModel get() {
    // Java evaluates arguments left to right, so on each call the Context is resolved before the
    // DAO.
    return newInstance(contextProvider.get(), podcastDaoProvider.get());
  }

  public static PodcastPlayerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PodcastDao> podcastDaoProvider) {
    return new PodcastPlayerViewModel_Factory(contextProvider, podcastDaoProvider);
  }

  public static PodcastPlayerViewModel newInstance(Context context, PodcastDao podcastDao) {
    return new PodcastPlayerViewModel(context, podcastDao);
  }
}
