/*
 * Video descriptor whose defaults, -1 and an empty URL, fill any field a source lacks; the
 * secondary constructor builds the URL from the lesson's movie path.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Videolezione

data class VideoBaseInfo(val id: Int, var idSida: Int = -1, var dbiType: Int = -1, var url: String = "") {
    constructor(videolezione: Videolezione, dbiType: Int) : this(
        videolezione.id,
        videolezione.idVideoSida,
        dbiType,
        UrlVideoBuilder(videolezione.movieUrl).getUrlVideo()
    )
}
