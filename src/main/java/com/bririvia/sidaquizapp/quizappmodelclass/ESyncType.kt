/*
 * Sync direction codes 1 and 2; fromInt throws on other values.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class ESyncType (val value: Int){
    UPLOAD_SCHEDE(1),
    DOWNLOAD_SCHEDE(2);

    companion object {
        fun fromInt(value: Int) = ESyncType.values().first { it.value == value }
    }
}
