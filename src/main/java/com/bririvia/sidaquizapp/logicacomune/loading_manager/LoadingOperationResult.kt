/*
 * Holds in one mutable object the network responses and the loading status of a load, so a
 * download step can fill it and a store step such as runStoreOperation can read it. That store
 * step does nothing unless parallelLoadingResult.allSucceedExceptVideoLezioni() holds, and at its
 * end copies parallelLoadingResult into SessionUserData.loadingResult.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.login.loading.utils.ParallelLoadingResult
import com.bririvia.sidaquizapp.mobilemgrutils.TopicVideoDetailsList
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoAutoscuolaResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoListati
import com.bririvia.sidaquizapp.quizappmodelclass.PodcastsResponse
import com.bririvia.sidaquizapp.quizappmodelclass.UpdData2Response
import com.bririvia.sidaquizapp.quizappmodelclass.UpdMediaResponse
import com.bririvia.sidaquizapp.quizappmodelclass.UpdSchede2Response
import retrofit2.Response

class LoadingOperationResult(
    var parallelLoadingResult: ParallelLoadingResult = ParallelLoadingResult.createForChangeCode(),
) {
    var loginResponse: Response<AccountSynchronizationResponse>? = null
    var getInfoListatiResponse: Response<GetInfoListati>? = null
    var getInfoAutoscuolaResponse: Response<GetInfoAutoscuolaResponse>? = null
    var updSchede2Response: Response<UpdSchede2Response>? = null
    var updData2Response: Response<UpdData2Response>? = null
    var updMediaResponse: Response<UpdMediaResponse>? = null
    var podcastResponse: Response<PodcastsResponse>? = null
    /**
     * Unlike the single responses, which stay null until set, this starts as an empty map, so a
     * reader finds no entries rather than null.
     */
    var updData2ResponseMap: MutableMap<Int, Response<UpdData2Response>> = mutableMapOf()
    var updMediaUranusResponse: TopicVideoDetailsList? = null
}
