/*
 * Keeps instructors under string keys and builds a display name from a numeric id.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import java.util.LinkedHashMap

data class Istruttori(var istruttori: MutableMap<String, Istruttore> = LinkedHashMap() ) {
    /**
     * Looks up the id's decimal string, so 7 reads key "7"; an entry with cognome "A" and nome "B"
     * gives "A B", and an unknown id gives "".
     */
    fun getNameById( idIstructor: Int): String {
        val istructor = istruttori.get( idIstructor.toString() )
        return if( istructor != null ){
            ( istructor.cognome + " " + istructor.nome )
        } else{
            ""
        }
    }
}
