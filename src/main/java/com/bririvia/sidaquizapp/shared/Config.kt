/*
 * Holds the string keys used to look up app configuration parameters. Only the key names are
 * defined here, not their values or defaults. The keys are grouped by topic: registration, the two
 * expiration settings, server maintenance and server-down notices, and forced update and latest
 * Android version, plus one test key.
 */
package com.bririvia.sidaquizapp.shared

/**
 * Chiavi di configurazione dell'app
 */
object Config {
    // parametri di configurazione
    const val REGISTRATION_CODE_LESS_ENABLE = "registration_codeless_enable"
    const val CHECK_FOR_UPDATE_EXPIRATION_SECONDS = "check_for_update_expiration_seconds"
    const val DOWNLOAD_CUSTOM_QUIZ_EXPIRATION_SECONDS = "download_custom_quiz_expiration_seconds"

    /**
     * Each maintenance or down state has an enabled key paired with a message key.
     */
    const val SERVER_MAINTENANCE_ENABLED_KEY = "server_maintenance_enabled"
    const val SERVER_MAINTENANCE_MESSAGE_KEY = "server_maintenance_message"

    const val SERVER_DOWN_ENABLED_KEY = "server_down_enabled"
    const val SERVER_DOWN_MESSAGE_KEY = "server_down_message"
    const val SERVER_DOWN_MESSAGE_ID_KEY = "server_down_message_id"

    const val APPLE_REDIRECT_URL = "apple_redirect_url"

    /**
     * These four keys together describe a forced update: the version, the flag, the store link and
     * the message.
     */
    const val FORCE_UPDATE_ANDROID_VERSION = "force_update_android_version"
    const val FORCE_UPDATE_ANDROID = "force_update_android"
    const val FORCE_UPDATE_STORE_URL_KEY = "force_update_store_url"
    const val FORCE_UPDATE_MESSAGE_KEY = "force_update_message"
    const val LAST_VERSION_ANDROID = "last_version_android"

    const val TEST_QUIZAPP_2022 = "_2022_quizapp_test"
}
