package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Carries idCandidato, with a fixed Italian message offering to merge the social login with the
 * existing credentials.
 */
class SocialAlreadyRegisteredException(val idCandidato: Int) : Exception("Il Social è già registrato con altre credenziali, desideri unirle per non creare due account?")
