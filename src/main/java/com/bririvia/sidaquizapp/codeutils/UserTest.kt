/*
 * A name and password pair. The companion list is always empty.
 */
package com.bririvia.sidaquizapp.codeutils

data class UserTest(val name: String, val pass: String) {

    companion object {
        val listUserTest = emptyList<UserTest>()
    }

}
