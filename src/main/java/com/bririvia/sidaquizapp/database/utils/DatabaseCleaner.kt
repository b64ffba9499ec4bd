package com.bririvia.sidaquizapp.database.utils

import com.bririvia.sidaquizapp.database.QuizAppDatabase

class DatabaseCleaner(private val quizAppDatabase: QuizAppDatabase) {

    // Funzione per cancellare i dati relativi agli sheet nel database
    fun cleanDbSheetData(cambioCodice: Boolean = false) {
        // Cancellazione del codice se richiesto
        if (cambioCodice) {
            // The stored code is kept unless a code change is requested, so a plain data refresh
            // leaves it in place.
            quizAppDatabase.codiceDao().deleteCodice()
        }
        // Cancellazione dei dati nelle varie tabelle del database
        quizAppDatabase.argomentoDao().deleteAll()
        quizAppDatabase.bookDao().deleteAll()
        quizAppDatabase.corsoDao().deleteAll()
        quizAppDatabase.gruppoDao().deleteAll()
        quizAppDatabase.lezioneDao().deleteAll()
        quizAppDatabase.macroModoQuizDao().deleteAll()
        quizAppDatabase.quizDao().deleteAll()
        quizAppDatabase.rispostaDao().deleteAll()
        quizAppDatabase.schedaDao().deleteAll()
        quizAppDatabase.listatoDao().deleteAll()
        quizAppDatabase.linguaDao().deleteAll()
        quizAppDatabase.domandaDao().deleteAll()
        quizAppDatabase.autoscuolaDao().deleteAutoscuola()
        quizAppDatabase.notificaFunzionalitaDao().deleteNotifiche()
        // App settings are not deleted, so the settings row stays available afterwards
        // (resetInfoAppSettings deletes the row, which the account synchronisation then reads).
        quizAppDatabase.videolezioneDao().deleteAll()
        quizAppDatabase.argomentoVideolezioniDao().deleteAll()
        quizAppDatabase.podcastDao().deleteAll()
    }

    // Funzione per pulire il database dopo il logout dell'utente
    fun cleanDbAfterLogout() {
        // Resetta le impostazioni dell'app nel database
        val appSetting = quizAppDatabase.appSettingDao().getAppSetting()
        // The settings row is read and written back instead of deleted, so only the session ID and
        // message timestamp are cleared and other settings survive logout.
        appSetting.idSessione = ""  // Resetta l'ID sessione
        appSetting.lastMessageUnixTime = 0  // Resetta il timestamp dell'ultimo messaggio
        quizAppDatabase.appSettingDao().insertAppSetting(appSetting)  // Aggiorna le impostazioni

        // Cancellazione dei dati relativi ai candidati e al codice
        quizAppDatabase.candidatoDao().deleteCandidati()
        // Unlike cleanDbSheetData, candidates and the code are always removed here.
        quizAppDatabase.codiceDao().deleteCodice()
        quizAppDatabase.argomentoDao().deleteAll()
        quizAppDatabase.bookDao().deleteAll()
        quizAppDatabase.corsoDao().deleteAll()
        quizAppDatabase.gruppoDao().deleteAll()
        quizAppDatabase.lezioneDao().deleteAll()
        quizAppDatabase.macroModoQuizDao().deleteAll()
        quizAppDatabase.quizDao().deleteAll()
        quizAppDatabase.rispostaDao().deleteAll()
        quizAppDatabase.schedaDao().deleteAll()
        quizAppDatabase.listatoDao().deleteAll()
        quizAppDatabase.linguaDao().deleteAll()
        quizAppDatabase.domandaDao().deleteAll()
        // Error-question records are cleared on logout but not by cleanDbSheetData, so they
        // survive a plain data refresh.
        quizAppDatabase.domandeConErroreDao().deleteAll()
        quizAppDatabase.autoscuolaDao().deleteAutoscuola()
        quizAppDatabase.notificaFunzionalitaDao().deleteNotifiche()
        quizAppDatabase.videolezioneDao().deleteAll()
        quizAppDatabase.argomentoVideolezioniDao().deleteAll()
        quizAppDatabase.podcastDao().deleteAll()
    }
}
