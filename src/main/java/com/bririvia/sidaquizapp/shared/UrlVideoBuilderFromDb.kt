/*
 * Looks up a video lesson by id and turns it into VideoBaseInfo with its Sida id, the given type
 * and a built URL; if the lesson is missing, only the id is set and the other fields keep their
 * defaults.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao

class UrlVideoBuilderFromDb(private val dbiType: Int, private val idVideo: Int, private val videolezioneDao: VideolezioneDao = RepositoryQuizApp.videolezioneDao) : IUrlVideoBuilderFactory
{
    override fun getVideoBaseInfo(): VideoBaseInfo {
        val video  = videolezioneDao.getVideolezione(idVideo)
        return video?.let {
            VideoBaseInfo(it, dbiType)
        } ?: VideoBaseInfo(idVideo)
    }
}
