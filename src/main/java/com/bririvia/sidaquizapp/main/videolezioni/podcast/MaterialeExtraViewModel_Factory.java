/*
 * Builds MaterialeExtraViewModel objects for Dagger. get draws a PodcastDao from the held provider
 * and passes it to newInstance, which calls the constructor, so each get call returns a new view
 * model.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast;

import com.bririvia.sidaquizapp.database.dao.PodcastDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MaterialeExtraViewModel_Factory implements Factory<MaterialeExtraViewModel> {
  private final Provider<PodcastDao> podcastDaoProvider;

  public MaterialeExtraViewModel_Factory(Provider<PodcastDao> podcastDaoProvider) {
    this.podcastDaoProvider = podcastDaoProvider;
  }

  @Override
  public MaterialeExtraViewModel get() {
    // The DAO is requested on every call rather than once in the constructor, so the provider's
    // own scoping decides whether view models share one DAO.
    return newInstance(podcastDaoProvider.get());
  }

  public static MaterialeExtraViewModel_Factory create(Provider<PodcastDao> podcastDaoProvider) {
    return new MaterialeExtraViewModel_Factory(podcastDaoProvider);
  }

  public static MaterialeExtraViewModel newInstance(PodcastDao podcastDao) {
    return new MaterialeExtraViewModel(podcastDao);
  }
}
