/*
 * Binds the configurators, the FAQ retriever and the agenda repositories into the application-wide
 * singleton component. The two configurators are unscoped and built from the application context.
 * They feed the unscoped meeting and driving repository providers, so each injection gets new
 * objects, while the token API and session retriever are taken from the graph. Only the FAQ
 * retriever and FirebaseRemoteService are held for the whole application lifetime.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import android.content.Context
import com.bririvia.sidaquizapp.firebase.AgendaConfigurator
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.login.faq.repository.FaqListRetrieverItf
import com.bririvia.sidaquizapp.login.faq.repository.FaqListRetrieverRealtime
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.IRealtimeDrivingRepository
import com.bririvia.sidaquizapp.main.agenda.agendav2.drivings.RealtimeDrivingRepository
import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.IMeetingRepository
import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.RealtimeMeetingRepository
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object FirebaseModule {

    @Provides
    fun provideAulaInterattivaConfigurator(@ApplicationContext appContext: Context): AulaInterattivaConfigurator {
        return AulaInterattivaConfigurator(appContext)
    }

    @Provides
    fun provideAgendaConfigurator(@ApplicationContext appContext: Context): AgendaConfigurator {
        return AgendaConfigurator(appContext)
    }

    /**
     * Callers depend on the FaqListRetrieverItf interface and receive FaqListRetrieverRealtime;
     * switching implementations only needs this return changed.
     */
    @Provides
    @Singleton
    fun provideFaqListRetrieverFirestore(
        @ApplicationContext appContext: Context,
        tokenAPI: RetrofitTokenCall
    ) : FaqListRetrieverItf{
        return FaqListRetrieverRealtime(appContext, tokenAPI)
    }

    /**
     * Each IMeetingRepository is built around a freshly constructed AulaInterattivaConfigurator,
     * because that provider has no scope.
     */
    @Provides
    fun provideMeetingRepository(
        interactiveClassConfig: AulaInterattivaConfigurator,
        sessionUserRetriever: SessionUserRetriever,
        tokenAPI: RetrofitTokenCall
    ): IMeetingRepository{
        return RealtimeMeetingRepository(
            interactiveClassConfig,
            sessionUserRetriever,
            tokenAPI
        )
    }

    @Provides
    fun provideRealtimeDrivingRepository(
        agendaWithUranus: AgendaWithUranus,
        agendaConfiguration: AgendaConfigurator,
        sessionUserRetriever: SessionUserRetriever,
        tokenAPI: RetrofitTokenCall
    ): IRealtimeDrivingRepository{
        return RealtimeDrivingRepository(
            agendaWithUranus,
            agendaConfiguration,
            sessionUserRetriever,
            tokenAPI
        )
    }

    @Provides
    @Singleton
    fun provideFirebaseRemoteService(): FirebaseRemoteService{
        // Returns the existing FirebaseRemoteService object instead of constructing one, so every
        // consumer shares that single instance.
        return FirebaseRemoteService
    }
}
