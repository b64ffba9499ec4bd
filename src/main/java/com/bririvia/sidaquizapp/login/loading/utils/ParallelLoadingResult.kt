package com.bririvia.sidaquizapp.login.loading.utils

import com.bririvia.sidaquizapp.codeutils.TraceResult

/**
 * Outcome of each download of a loading run, one TraceResult per step. A step whose trace is
 * failed is (re)run by the loaders; a step that is not part of a run starts as succeeded, so it is
 * neither run nor counted as missing.
 */
data class ParallelLoadingResult(
    var traceUpdData2: TraceResult = TraceResult(),
    var traceUpdSchede2: TraceResult = TraceResult(),
    var traceUpdMedia: TraceResult = TraceResult(),
    var tracePodcast: TraceResult = TraceResult(),
    var traceGetSkin: TraceResult = TraceResult(),
    var traceGetInfoListati: TraceResult = TraceResult(),
    var traceLogin3: TraceResult = TraceResult(),
) {

    companion object {
        private fun succeeded() = TraceResult(codeSucceed = true)

        /**
         * The loading page after login downloads listato, sheets, media, podcasts and skin; the
         * listati info and the login3 sync were already done by the login itself.
         */
        fun createForLoadingPage() = ParallelLoadingResult(
            traceGetInfoListati = succeeded(),
            traceLogin3 = succeeded(),
        )

        /**
         * A code change downloads listato, sheets and media of the new code; the other steps
         * count as done.
         */
        fun createForChangeCode() = ParallelLoadingResult(
            tracePodcast = succeeded(),
            traceGetSkin = succeeded(),
            traceGetInfoListati = succeeded(),
            traceLogin3 = succeeded(),
        )
    }

    private val allTraces: List<Pair<String, TraceResult>> get() = listOf(
        "UpdData2" to traceUpdData2,
        "UpdSchede2" to traceUpdSchede2,
        "UpdMedia" to traceUpdMedia,
        "Podcast" to tracePodcast,
        "GetSkin" to traceGetSkin,
        "GetInfoListati" to traceGetInfoListati,
        "Login3" to traceLogin3,
    )

    /**
     * Everything needed to use the code succeeded; the video lessons (UpdMedia) may have failed,
     * the video lessons screen downloads them again.
     */
    fun allSucceedExceptVideoLezioni(): Boolean =
        listOf(traceUpdData2, traceUpdSchede2, tracePodcast, traceGetSkin, traceGetInfoListati, traceLogin3)
            .all { it.isSucceed() }

    /**
     * The downloads that must precede the login3 sync succeeded: UpdMedia may have failed,
     * login3 and the skin run afterwards.
     */
    fun allSucceedExceptUpdMediaAndLogin3(): Boolean =
        listOf(traceUpdData2, traceUpdSchede2, tracePodcast, traceGetInfoListati).all { it.isSucceed() }

    /**
     * The exceptions caught by the failed steps, in step order.
     */
    val exceptionRiseUp: List<Exception> get() =
        allTraces.map { it.second }.filter { it.isFailed() && it.exceptionRiseUp() }.map { it.exceptionCatched }

    /**
     * One line per step with its outcome, for the log.
     */
    fun printResult(): String =
        allTraces.joinToString("\n") { (name, trace) ->
            val esito = if (trace.isSucceed()) "OK" else "FAILED"
            val eccezione = if (trace.exceptionRiseUp()) " (${trace.exceptionCatched})" else ""
            "$name: $esito$eccezione"
        }
}
