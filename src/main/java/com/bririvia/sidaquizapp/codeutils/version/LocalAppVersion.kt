/*
 * Compares a settings version string with the build version string.
 */
package com.bririvia.sidaquizapp.codeutils.version

import com.bririvia.sidaquizapp.codeutils.VersionParser

class LocalAppVersion(private val settingsAppVersion: String, private val buildAppVersion: String) {
    /**
     * True only when the settings versionCode is strictly lower, so equal codes give false.
     */
    fun updateSettingVersion() =
        VersionParser(settingsAppVersion).versionCode < VersionParser(buildAppVersion).versionCode
}
