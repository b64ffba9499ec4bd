/*
 * Parses "major.minor" text into two numbers. Input that does not split into exactly two parts,
 * such as "1" or "1.2.3", stays 0.0. A part that is not numeric becomes 0, so "1.x" gives 1.0.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.utils

data class VersionFunctionality(var majorNumber:Int = 0, var minorNumber:Int = 0) {

    constructor(versione: String) : this(){
        var splittedVersion = versione.split(".")
        if(splittedVersion.size == 2){
            majorNumber = ParseVersion(splittedVersion[0])
            minorNumber = ParseVersion(splittedVersion[1])
        }
    }

    private fun ParseVersion(versioneAula: String) : Int{
        return if(versioneAula.toIntOrNull() != null ){
            versioneAula.toInt()
        }else{
            0
        }
    }

    /**
     * Each comparison checks a single component, so versioneMinorMaggiore is true for 1.5 against
     * 2.1.
     */
    fun versioneMajorMaggiore(versione: VersionFunctionality) : Boolean {
        return this.majorNumber > versione.majorNumber
    }

    fun versioneMinorMaggiore(versione: VersionFunctionality) : Boolean {
        return this.minorNumber > versione.minorNumber
    }


}
