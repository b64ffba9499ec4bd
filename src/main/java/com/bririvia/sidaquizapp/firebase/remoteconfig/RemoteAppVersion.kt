/*
 * Decides whether a newer app build is available by reading a version code from the remote version
 * string and comparing it with the local version code.
 */
package com.bririvia.sidaquizapp.firebase.remoteconfig

import com.bririvia.sidaquizapp.codeutils.VersionParser
import com.bririvia.sidaquizapp.shared.logger.LogManager

class RemoteAppVersion(
        private val localVersionCode: Int,
        private val remoteVersion: String
    ) {
        fun newVersionAvaiable(): Boolean {
            val versionParser = VersionParser(remoteVersion)
            val versionCodePlaystore =  versionParser.versionCode
            LogManager.d("newVersionAvaiable", "versionCodePlaystore: $versionCodePlaystore")
            LogManager.d("newVersionAvaiable", "versionCodeApp: $localVersionCode")
            // The comparison is strict, so equal codes mean no update: local 42 against remote 42
            // gives false.
            return (localVersionCode < versionCodePlaystore)
        }
    }
