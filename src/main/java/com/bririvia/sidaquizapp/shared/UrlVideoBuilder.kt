/*
 * Builds a full video URL by prefixing the configured video base URI to a partial path and
 * appending the extension, ".mp4" by default, when the path has none and the extension is not
 * null. An empty path yields an empty string.
 */
package com.bririvia.sidaquizapp.shared

import java.nio.file.Path
import java.nio.file.Paths

import kotlin.io.path.extension

class UrlVideoBuilder(private val partialUrl: String, val ext: String? = ".mp4") : IUrlVideoBuilderFactory  {
    private fun hasExtension(): Boolean{
        val path: Path = Paths.get(partialUrl)
        return path.extension.isNotEmpty()
    }

    fun getUrlVideo(): String {

        if(partialUrl.isNotEmpty()){
            var completeUrl = AmbienteDiLavoro.baseUriForVideo + partialUrl
            if(!hasExtension() && ext != null){
                completeUrl += ext
            }
            return completeUrl
        }

        return  ""
    }

    /**
     * Only the URL is filled; id, Sida id and type are all -1.
     */
    override fun getVideoBaseInfo() = VideoBaseInfo( -1,-1,-1,getUrlVideo())

}
