/*
 * Creates the single Room database, stored under the name "Candidati", that every DAO binding
 * reads from.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import android.content.Context
import androidx.room.Room
import com.bririvia.sidaquizapp.database.QuizAppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object RoomModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): QuizAppDatabase{
        // When a schema version change has no matching migration, fallbackToDestructiveMigration
        // drops and recreates all tables instead of failing, and discards the stored data.
        return Room.databaseBuilder(appContext, QuizAppDatabase::class.java, "Candidati")
            .fallbackToDestructiveMigration().build()
    }
}
