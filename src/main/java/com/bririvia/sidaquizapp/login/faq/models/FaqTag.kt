/*
 * Each constant carries its tag string, and fromTag matches strings exactly, so "Main" or "MAIN"
 * is not matched and yields LOGIN.
 */
package com.bririvia.sidaquizapp.login.faq.models

/**
 * Which set of FAQ a page shows: the one opened from the login page or the one opened from the
 * side drawer of the home page. The tag is the route argument (faqPage/{tag}, scrivici/{tag}) and
 * the node of the FAQ list in the services database.
 */
enum class FaqTag(val tag: String) {
    LOGIN("login"),
    MAIN("main");

    companion object {
        /**
         * An unknown tag falls back to the login FAQ, the route's default.
         */
        fun fromTag(tag: String): FaqTag = entries.firstOrNull { it.tag == tag } ?: LOGIN
    }
}
