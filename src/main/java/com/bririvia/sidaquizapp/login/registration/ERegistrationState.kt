/*
 * Three ordered registration steps, each carrying an integer value.
 */
package com.bririvia.sidaquizapp.login.registration

enum class ERegistrationState(val value: Int) {
    EMAIL_AVAILABLE(0),
    CODE_VALIDATION(1),
    PASSWORD_VERIFICATION(2);

}
