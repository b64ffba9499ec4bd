/*
 * Each work mode holds the base URL of the mobilemgr REST service.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EModalitaLavoro (val value: String) {
    LOCALE("http://10.0.0.122:8080/mobilemgr/restmobilemgr.dll/mobilemgr/"),
    AMBIENTE_DI_TEST("https://restapi-local.quizbackend.example/mobilemgr/restmobilemgr.dll/mobilemgr/"),
    PRODUZIONE("https://restapi.quizbackend.example/mobilemgr/restmobilemgr.dll/mobilemgr/"),
    PRODUZIONE_TEST("https://restapi.quizbackend.example/mobilemgr/restmobilemgrTest.dll/mobilemgr/");

    /**
     * True only for PRODUZIONE and PRODUZIONE_TEST; LOCALE and AMBIENTE_DI_TEST give false.
     */
    fun isProduction() = (this == PRODUZIONE || this == PRODUZIONE_TEST)
}
