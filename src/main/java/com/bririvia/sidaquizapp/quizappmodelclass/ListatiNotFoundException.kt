/*
 * Exception with a fixed Italian message about a failed insertion of lists.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class ListatiNotFoundException() : Exception("Inserimento listati fallito"){
}
