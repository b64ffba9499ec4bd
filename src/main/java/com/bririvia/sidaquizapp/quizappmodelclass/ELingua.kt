/*
 * Languages, each with an integer code, an Italian name and its own native name.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class ELingua(val value: Int, val nome: String, val traduzione: String) {
    ITALIANO(0,"Italiano","Italiano"),
    TEDESCO(1,"Tedesco","Deutsch"),
    INGLESE(2,"Inglese","English"),
    FRANCESE(3,"Francese","Français"),
    SPAGNOLO(4,"Spagnolo","Español"),
    RUSSO(5,"Russo","Русский"),
    ARABO(6,"Arabo","عربي"),
    CINESE(7,"Cinese","中國人");

    companion object {
        /**
         * Unknown codes fall back to ITALIANO, code 0, so fromInt(8) returns ITALIANO.
         */
        fun fromInt(value: Int) = values().find { it.value == value } ?: ITALIANO
    }
}
