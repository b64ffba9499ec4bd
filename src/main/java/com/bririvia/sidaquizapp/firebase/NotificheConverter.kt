/*
 * Translates between notification actions and their display categories in both directions:
 * getCategoria maps one action to its category, and getIntListaTipoNotifica expands a category
 * into the values of its actions. Both when blocks are exhaustive expressions over the enums, so
 * adding an enum constant fails to compile until it is mapped here.
 */
package com.bririvia.sidaquizapp.firebase

import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction

class NotificheConverter
{
    companion object
    {
        fun getCategoria(tipoNotifica: ENotificationAction) : ECategoriaNotifica
        {
            return when(tipoNotifica)
            {
                ENotificationAction.NONE -> ECategoriaNotifica.NONE
                ENotificationAction.CREAZIONE_MEET -> ECategoriaNotifica.AGENDA
                ENotificationAction.CANCELLAZIONE_MEET -> ECategoriaNotifica.AGENDA
                ENotificationAction.RIMOZIONE_INVITO_MEET -> ECategoriaNotifica.AGENDA
                ENotificationAction.CAMBIO_ORA_MEET -> ECategoriaNotifica.AGENDA
                ENotificationAction.VERSIONE_VECCHIA_CREAZIONE -> ECategoriaNotifica.AGENDA
                ENotificationAction.START_MEET -> ECategoriaNotifica.AULA
                ENotificationAction.MESSENGER -> ECategoriaNotifica.MESSENGER
                ENotificationAction.AGENDA_GUIDE -> ECategoriaNotifica.AGENDA
            }
        }

        // Inverse of getCategoria: for every action a, the list for getCategoria(a) contains a.
        // QUIZ returns a list holding NONE, although no action maps to QUIZ.
        private fun getListaTipoNotifica(categoria : ECategoriaNotifica) : List<ENotificationAction>
        {
            return when(categoria)
            {
                ECategoriaNotifica.NONE -> listOf(ENotificationAction.NONE)
                ECategoriaNotifica.QUIZ -> listOf(ENotificationAction.NONE)
                ECategoriaNotifica.AGENDA -> listOf(
                    ENotificationAction.CREAZIONE_MEET,
                    ENotificationAction.CANCELLAZIONE_MEET,
                    ENotificationAction.RIMOZIONE_INVITO_MEET,
                    ENotificationAction.CAMBIO_ORA_MEET,
                    ENotificationAction.VERSIONE_VECCHIA_CREAZIONE,
                    ENotificationAction.AGENDA_GUIDE
                )
                ECategoriaNotifica.AULA -> listOf(ENotificationAction.START_MEET)
                ECategoriaNotifica.MESSENGER -> listOf(ENotificationAction.MESSENGER)
            }
        }

        // Example: AULA gives a one-item list holding START_MEET's value; AGENDA gives six values
        // in the order listed above.
        fun getIntListaTipoNotifica(categoria: ECategoriaNotifica) : List<Int>
        {
            return getListaTipoNotifica(categoria).map { it.value }
        }
    }
}
