/*
 * Holds the login flow's in-progress data (candidate, codes, list, login/registration credentials
 * and recovery credentials) in one LoginData kept in a companion object, so every instance of the
 * class reads and writes the same state. Setters either mutate that object in place or swap whole
 * parts of it, and the reset methods replace parts with fresh defaults. Most getters hand back
 * copies, but getLoginData and codici return the live objects, so changes made through them reach
 * the shared state. setCredentials and setCandidato(AccountIds) both write into candidatoData, so
 * whichever runs last decides the shared mail field.
 */
package com.bririvia.sidaquizapp.login.temporarylogindata

import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountIds
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListatoGet
import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.quizappmodelclass.RegistrationProcessData

class StaticTemporaryLoginManager: TemporaryLoginManagerItf {
    companion object {
        /**
         * Replaced wholesale by resetAll and setLoginData; every other member reads or mutates
         * whatever object this currently points to, so a reference obtained earlier from
         * getLoginData goes stale after a replacement.
         */
        private var repository: LoginData = LoginData()
    }

    override fun resetAll () {
        repository = LoginData()
    }

    override fun setLoginData(loginData: LoginData) {
        // Stores the caller's object itself, so later changes the caller makes to it show up here
        // too.
        repository = loginData
    }

    /**
     * Overwrites only the ID fields of the current candidate in place; mail is cleared and the
     * active code set to null, while username and password stay as they were.
     */
    override fun setCandidato(accountIds: AccountIds) {
        repository.candidatoData.IDCandidato = accountIds.idCandidato
        repository.candidatoData.mail = ""
        repository.candidatoData.IDAuto = accountIds.idAuto
        repository.candidatoData.IDMulti = accountIds.idMulti
        repository.candidatoData.IDCodiceAttivo = null
    }

    override fun setIdCandidato(idCandidato: Int) {
        repository.candidatoData.IDCandidato = idCandidato
    }

    override fun setCandidato(candidato: Candidato) {
        repository.candidatoData = candidato
    }

    override fun setCodici(codidi: List<Codice>) {
        // toMutableList gives a new list, so addCodice can append without touching the caller's
        // list.
        repository.codiceData = codidi.toMutableList()
    }

    override fun setCodiceAttivo(idCodice: Int) {
        repository.candidatoData.IDCodiceAttivo = idCodice
    }

    override fun setListatoCodiceAttivo (listato: InfoListatoGet, kid: Int?) {
        // A null listId becomes 0, which the check below treats as no list.
        repository.listatoData.listId = listato.listId ?: 0
        repository.listatoData.verData = listato.verData
        repository.listatoData.listType = listato.listType
        repository.listatoData.listPlugin = listato.listPlugin
        repository.listatoData.lastVerData = listato.lastVerData
        repository.listatoData.wDescr = listato.descr
        repository.listatoData.wTitle = listato.title
        // kid is written only for a positive list id; for example, listId null becomes 0, so kid
        // keeps its previous value instead of taking the argument.
        if (repository.listatoData.listId > 0)
            repository.listatoData.kid = kid
    }

    override fun setListato(listato: Listato) {
        repository.listatoData = listato
    }

    /**
     * Builds a new FullCredentials on each read, field by field, so editing the result does not
     * change the stored credentials; read it again after any setter to see updates.
     */
    override val credentials: FullCredentials get() {
        val credentials = FullCredentials()
        credentials.username = repository.credentials.username
        credentials.password = repository.credentials.password
        credentials.verificationCode = repository.credentials.verificationCode
        credentials.credentialType = repository.credentials.credentialType
        credentials.email = repository.credentials.email
        credentials.token = repository.credentials.token
        return credentials
    }

    override fun addCodice(codice: Codice) {
        repository.codiceData.add(codice)
        // Re-sorts after each insert so the list stays ordered by kid; sortBy is stable, so codes
        // with an equal kid keep their insertion order.
        repository.codiceData.sortBy { c -> c.kid  }
    }

    /**
     * Goes through the candidato getter, so each read builds a copy just to return one field.
     */
    override val idCandidato: Int get() {
        return candidato.IDCandidato
    }

    override val candidato: Candidato get() {
        // copy with every field passed returns a new Candidato equal to the stored one, so
        // reassigning its fields does not alter the stored candidate.
        return repository.candidatoData.copy(
            repository.candidatoData.IDCandidato, repository.candidatoData.username,
            repository.candidatoData.password, repository.candidatoData.mail,
            repository.candidatoData.IDAuto, repository.candidatoData.IDMulti,
            repository.candidatoData.IDCodiceAttivo
        )
    }

    override fun setListatiRichiesti(richiesti: Boolean) {
        repository.listatiRichiesti = richiesti
    }

    override fun setMajorUpdate(majorUpdate: Boolean) {
        repository.majorUpdate = majorUpdate
    }

    override fun getLoginData(): LoginData {
        // Returns the live object, not a copy; writes through it bypass the setters.
        return repository
    }

    override val listato: Listato get() {
        return repository.listatoData.copy(
            repository.listatoData.listId, repository.listatoData.nome,
            repository.listatoData.kid, repository.listatoData.verData,
            repository.listatoData.listType, repository.listatoData.listPlugin,
            repository.listatoData.lastVerData, repository.listatoData.wDescr,
            repository.listatoData.wTitle
        )
    }
    override val codici: List<Codice> get() {
        // Returns the stored list itself, so a caller holding it also sees later additions made by
        // addCodice.
        return repository.codiceData
    }

    override fun setCredentials (rsCredentials: FullCredentials) {
        // Kept by reference, and the registration setters below mutate this same slot.
        repository.credentials = rsCredentials
        // Candidate fields are mirrored only when username is neither null nor empty; otherwise
        // the candidate keeps its previous username, password and mail.
        if (!rsCredentials.username.isNullOrEmpty()) {
            repository.candidatoData.username = rsCredentials.username ?: ""
            repository.candidatoData.password = rsCredentials.password
            repository.candidatoData.mail = rsCredentials.email
        }
    }

    override fun getRegistrationProcessData(): RegistrationProcessData {
        // Reads the same credentials slot as the credentials getter, so registration and login
        // share email, password and verification code.
        return RegistrationProcessData(
            repository.credentials.email,
            repository.credentials.verificationCode,
            repository.credentials.password
        )
    }

    override fun setRegistrationEmail(email: String) {
        // Setting an email also fixes the credential type to EMAIL_PASSWORD, overriding any type
        // stored earlier by setCredentials.
        repository.credentials.credentialType = ECredentialsType.EMAIL_PASSWORD.value
        repository.credentials.email = email
    }

    override fun setRegistrationPassword(password: String) {
        repository.credentials.password = password
    }

    override fun setRegistrationVerificationCode(verificationCode: String) {
        repository.credentials.verificationCode = verificationCode
    }

    override fun getRecoverCredentials(): FullCredentials {
        // Recovery credentials are a separate slot from login/registration credentials; like the
        // credentials getter, this returns a field-by-field copy.
        val credentials = FullCredentials()
        credentials.username = repository.recoverCredentials.username
        credentials.password = repository.recoverCredentials.password
        credentials.verificationCode = repository.recoverCredentials.verificationCode
        credentials.credentialType = repository.recoverCredentials.credentialType
        credentials.email = repository.recoverCredentials.email
        credentials.token = repository.recoverCredentials.token
        return credentials
    }

    override fun setRecoverEmail(email: String) {
        repository.recoverCredentials.email = email
    }

    override fun setRecoverPassword(password: String) {
        repository.recoverCredentials.password = password
    }

    override fun setRecoverVerificationCode(verificationCode: String) {
        repository.recoverCredentials.verificationCode = verificationCode
    }

    override fun resetRecoverCredentials () {
        // Only the recovery slot is cleared; candidate, codes and login credentials remain.
        repository.recoverCredentials = FullCredentials()
    }

    override fun resetRegistrationCredentials () {
        // Clears the same slot read by credentials and getRegistrationProcessData, so login
        // credentials are lost too, while candidatoData keeps any values mirrored earlier by
        // setCredentials.
        repository.credentials = FullCredentials()
    }
}
