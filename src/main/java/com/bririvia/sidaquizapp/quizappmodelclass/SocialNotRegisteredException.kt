package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials

/**
 * Exception whose only payload is the RSCredentials it was built with.
 */
class SocialNotRegisteredException(val rsCredentials: RSCredentials): Exception("")
