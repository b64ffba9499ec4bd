/*
 * Exception that takes no arguments and always carries the same fixed message.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class UrlNotFoundException :
    Exception("Url non generato correttamente")
