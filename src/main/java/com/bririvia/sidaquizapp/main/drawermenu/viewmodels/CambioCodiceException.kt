/*
 * An exception that carries a fixed Italian message about a failed code change.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

class CambioCodiceException: Exception("Si è verificato un problema con il cambio del codice, riprovare più tardi")
