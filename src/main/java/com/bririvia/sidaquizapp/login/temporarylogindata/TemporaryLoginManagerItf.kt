/*
 * Declares the store for data gathered during login, registration and password recovery:
 * candidate, codes, active list, login/registration credentials and a separate set of recovery
 * credentials. Callers fill it piece by piece through the setters and read it back through the
 * properties and getters. resetAll clears all of it, while the other two reset methods clear only
 * the recovery set or only the registration credentials.
 */
package com.bririvia.sidaquizapp.login.temporarylogindata

import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountIds
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListatoGet
import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.quizappmodelclass.RegistrationProcessData

interface TemporaryLoginManagerItf {
    fun resetAll ()
    fun setLoginData(loginData: LoginData)
    /**
     * Two overloads: this one is given only account IDs for the current candidate, while the
     * Candidato overload supplies a whole candidate.
     */
    fun setCandidato(accountIds: AccountIds)
    fun setCandidato(candidato: Candidato)
    fun setCodici (codidi: List<Codice>)
    fun setCodiceAttivo(idCodice: Int)
    fun setListatoCodiceAttivo (listato: InfoListatoGet, kid: Int?)
    fun setListato(listato: Listato)
    val credentials: FullCredentials
    fun addCodice(codice: Codice)
    val idCandidato: Int
    val candidato: Candidato
    fun setListatiRichiesti(richiesti: Boolean)
    fun setMajorUpdate(majorUpdate: Boolean)
    fun getLoginData(): LoginData
    val listato: Listato
    val codici: List<Codice>
    fun setCredentials (rsCredentials: FullCredentials)
    fun setIdCandidato(idCandidato: Int)
    fun getRegistrationProcessData(): RegistrationProcessData
    fun setRegistrationEmail(email: String)
    fun setRegistrationPassword(password: String)
    fun setRegistrationVerificationCode(verificationCode: String)
    fun getRecoverCredentials(): FullCredentials
    fun setRecoverEmail(email: String)
    fun setRecoverPassword(password: String)
    fun setRecoverVerificationCode(verificationCode: String)
    fun resetRecoverCredentials ()
    fun resetRegistrationCredentials ()
}
