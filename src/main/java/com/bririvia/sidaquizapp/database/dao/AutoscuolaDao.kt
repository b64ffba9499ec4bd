/*
 * Keeps autoscuola rows, written either from a whole Autoscuola object or from separate column
 * values, and read back one at a time by autoId.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Autoscuola

@Dao
interface AutoscuolaDao {

    /**
     * LIMIT 1 returns the first match, or null when no row has that autoId.
     */
    @Query("SELECT * FROM autoscuola WHERE autoId = :idAuto LIMIT 1")
    fun getAutoscuola(idAuto: Int): Autoscuola?

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertAutoscuola(autoscuola: Autoscuola)

    /**
     * Deletes every row, not just one id.
     */
    @Query("DELETE FROM autoscuola")
    fun deleteAutoscuola()

    /**
     * INSERT OR REPLACE deletes a row with a clashing key and writes a new one, so any column not
     * named in the list gets its default value instead of keeping the old one. Parameters bind by
     * name, not by position: urlLogoRecapiti fills logoPiccolo, and modalitaVistaRecapiti fills
     * tipoVistaIscrizioni.
     */
    @Query(
        "INSERT OR REPLACE INTO autoscuola (" +
                "autoId,distanza,email,nome,telefono,latitudine,longitudine,sito,logoGrande," +
                "chatMode,provincia,indirizzo,tipoVistaHome,tipoAutoscuola,nomeAutoscuola," +
                "logoInAlto,facebook,instagram,whatsapp,tipoVistaIscrizioni,logoPiccolo) " +
                "VALUES (" +
                ":idAutoscuola,:distanza,:email,:nome,:telefono,:latitudine,:longitudine," +
                ":sito,:urlLogoGrande,:chatMode,:provincia,:indirizzo,:modalitaVistaHome," +
                ":tipoAutoscuola,:nomeAutoscuola,:urlLogoInAlto,:facebookUrl,:instagramUrl," +
                ":whatsappUrl,:modalitaVistaRecapiti,:urlLogoRecapiti)"
    )
    /**
     * Every argument is non-null, so callers must pass empty strings, not null, for missing text.
     */
    fun insertOrUpdateAutoscuola(
        idAutoscuola: Int,
        distanza: Int,
        email: String,
        nome: String,
        telefono: String,
        latitudine: Int,
        longitudine: Int,
        sito: String,
        urlLogoGrande: String,
        chatMode: Int,
        provincia: String,
        indirizzo: String,
        modalitaVistaHome: Int,
        tipoAutoscuola: String,
        nomeAutoscuola: String,
        urlLogoInAlto: String,
        facebookUrl: String,
        instagramUrl: String,
        whatsappUrl: String,
        modalitaVistaRecapiti: Int,
        urlLogoRecapiti: String
    )
}
