/*
 * Holds one TraceResult per loading step. The two check methods differ only in which steps they
 * ignore, while exceptionRiseUp and printResult both walk allTraces. The properties are var, so a
 * step's trace can be replaced after the result is built.
 */
package com.bririvia.sidaquizapp.login.loading.utils

import com.bririvia.sidaquizapp.codeutils.TraceResult

/**
 * Outcome of each step of a loading run (login loading page or code change). A step whose trace is
 * failed is (re)run by the next downloadOperation; a fresh TraceResult counts as failed, so a new
 * result runs every step it starts with as failed.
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
    /**
     * With createForLoadingPage, printResult starts with UpdData2 through GetInfoListati as FAILED
     * and Login3 as OK. allSucceedExceptVideoLezioni becomes true once UpdData2, UpdSchede2,
     * Podcast, GetSkin and GetInfoListati succeed, whatever happens to UpdMedia.
     */
    companion object {
        /**
         * The loading page downloads listato, sheets, media, podcasts, skin and the list of
         * listati; Login3 is not part of it, so it starts as succeeded.
         */
        fun createForLoadingPage(): ParallelLoadingResult = ParallelLoadingResult(
            traceLogin3 = TraceResult(codeSucceed = true),
        )

        /**
         * A code change runs every step, so all of them start as failed.
         */
        fun createForChangeCode(): ParallelLoadingResult = ParallelLoadingResult()
    }

    /**
     * Rebuilt on each access, so a reassigned trace is seen. Its order fixes the order of the log
     * line and of exceptionRiseUp, whose first element LoadingViewModel rethrows. For example, if
     * UpdSchede2 and Podcast both caught an exception, the UpdSchede2 exception comes first.
     */
    private val allTraces: List<Pair<String, TraceResult>>
        get() = listOf(
            "UpdData2" to traceUpdData2,
            "UpdSchede2" to traceUpdSchede2,
            "UpdMedia" to traceUpdMedia,
            "Podcast" to tracePodcast,
            "GetSkin" to traceGetSkin,
            "GetInfoListati" to traceGetInfoListati,
            "Login3" to traceLogin3,
        )

    /**
     * Every step succeeded except, possibly, the video lessons (UpdMedia).
     */
    fun allSucceedExceptVideoLezioni(): Boolean =
        traceUpdData2.isSucceed()
                && traceUpdSchede2.isSucceed()
                && tracePodcast.isSucceed()
                && traceGetSkin.isSucceed()
                && traceGetInfoListati.isSucceed()
                && traceLogin3.isSucceed()

    /**
     * The parallel steps of a code change succeeded, UpdMedia allowed to fail. Login3 and the skin
     * run after this check (the skin needs the IDAuto that Login3 returns), so neither is part of
     * it.
     */
    fun allSucceedExceptUpdMediaAndLogin3(): Boolean =
        traceUpdData2.isSucceed()
                && traceUpdSchede2.isSucceed()
                && tracePodcast.isSucceed()
                && traceGetInfoListati.isSucceed()

    /**
     * The exceptions caught by the steps, in step order.
     */
    val exceptionRiseUp: List<Exception>
        get() = allTraces
            .map { it.second }
            .filter { it.exceptionRiseUp() }
            .map { it.exceptionCatched }

    /**
     * One line with the state of each step, for the log.
     */
    fun printResult(): String =
        allTraces.joinToString(prefix = "ParallelLoadingResult(", postfix = ")") { (name, trace) ->
            "$name=" + if (trace.isSucceed()) "OK" else "FAILED"
        }
}
