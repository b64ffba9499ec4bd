/*
 * Holds one notification's action type, title and text; when no title is given, init derives it
 * from the action's category through NotificheConverter.
 */
package com.bririvia.sidaquizapp.firebase

import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction

data class NotificaQuizApp (

    var tipoNotifica : ENotificationAction = ENotificationAction.NONE,
    var titolo : String = "",
    var testo: String = ""
)
{
    init {
        if (titolo.isEmpty())
        {
            val categoria = NotificheConverter.getCategoria(tipoNotifica)

            // Example: START_MEET with an empty title maps to AULA and gets "Aula"; NONE gets
            // "QuizApp".
            titolo =
                when(categoria)
                {
                    ECategoriaNotifica.NONE -> "QuizApp"
                    ECategoriaNotifica.QUIZ -> "QuizApp"
                    ECategoriaNotifica.AGENDA -> "Agenda"
                    ECategoriaNotifica.AULA -> "Aula"
                    ECategoriaNotifica.MESSENGER -> "La Tua Autoscuola"
                }
        }
    }

    //funzione che controlla se una notifica e' valida
    fun isValida() : Boolean
    {
        // The title plays no part in validity.
        return (tipoNotifica != ENotificationAction.NONE && testo.isNotEmpty())
    }
}
