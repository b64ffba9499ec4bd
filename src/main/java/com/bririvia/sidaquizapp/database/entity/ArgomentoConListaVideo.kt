package com.bririvia.sidaquizapp.database.entity

/**
 * Defaults allow construction with no arguments, starting from an empty video list.
 */
data class ArgomentoConListaVideo(
    var argomentoVideolezioni: ArgomentoVideolezioni = ArgomentoVideolezioni(0),
    var listaVideo: List<Videolezione> = listOf()
) {
    // Videos watched at least once but not yet synchronized
    val videoToSinchronized: List<Videolezione> get() {
        // An empty lastVisionTimestamp means never watched, so those videos are skipped.
        return listaVideo.filter { !it.isSincronizzata && it.lastVisionTimestamp.isNotEmpty() }
    }
}
