/*
 * Lets classes that Hilt cannot inject into fetch the singleton QuizAppDatabase and
 * ServicesTokenManager from the singleton component, by way of EntryPointAccessors on the
 * application context.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.firebase.registrationtoken.ServicesTokenManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FirebaseNotificationServicesEntryPoint {

    fun quizAppDatabase(): QuizAppDatabase

    val servicesTokenManager: ServicesTokenManager
}
