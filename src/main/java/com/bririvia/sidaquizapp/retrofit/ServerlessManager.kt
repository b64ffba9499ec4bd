/*
 * Wraps suspend Retrofit calls with retries and a shared failure counter that switches the app
 * into serverless mode. manageServerProblem checks the counter first, then runs the call up to
 * attemptsCall times. A returned response resets the counter, and each counted exception raises
 * it. Once the count reaches ATTEMPTSNUMBER, calls fail fast with ServerLessModeException until
 * TIMEBETWEENFAIL has passed, and then a single probe call is let through. Counter reads and
 * writes run under the object's monitor. setOnLineCallback must run before a probe succeeds,
 * because the callback is lateinit.
 */
package com.bririvia.sidaquizapp.retrofit

import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.MobileMgrDownException
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.timeutils.TimestampFactoryItf
import java.time.Duration
import java.time.ZonedDateTime
import retrofit2.Response

object ServerlessManager {



    /**
     * Runs before any attempt. For example, with a count of 3 and the last failure 40 seconds ago,
     * it throws. At 60 seconds or more, the count drops to 2 with lastAttempt set, so one more
     * failure pushes it back to 3 and into serverless mode again.
     */
    @Synchronized
    private fun checkServerlessModeOnSync() {
            if (isServerlessModeEnabled(serverFails.number)) {
                val timeNow = timestampFactory.getTimeNow()
                // once the wait has expired, allow one more attempt marked as the last one
                if(isTimeBetweenFailExpired(timeNow = timeNow))
                    setServerFailsTo(ServerFails(number = ATTEMPTSNUMBER-1, lastFailTimestamp = timeNow, lastAttempt = true))
                else
                    throw ServerLessModeException()
            }

    }

    /**
     * Uses the absolute gap, so a stored timestamp later than now is still judged by its distance.
     */
    private fun isTimeBetweenFailExpired(timeNow:ZonedDateTime): Boolean =
        Duration.between(timeNow, serverFails.lastFailTimestamp).abs()>= TIMEBETWEENFAIL

    @Synchronized
    fun isServerlessModeEnabled():Boolean = isServerlessModeEnabled(serverFails.number) &&
            !isTimeBetweenFailExpired(timestampFactory.getTimeNow())

    /**
     * Counts only exceptions for which ErrorMessageUtils reports the server as reachable. With
     * forceServerLess, the stored count and timestamp are left as they are, but the check uses
     * ATTEMPTSNUMBER, so it always throws.
     */
    @Synchronized
    private fun incrementServerFailSync(exception: Exception, forceServerLess:Boolean=false){
        if (ErrorMessageUtils(exception).isServerReachable()){
            val fails =
                if (forceServerLess)
                    ATTEMPTSNUMBER
                else {
                    serverFails.lastFailTimestamp = timestampFactory.getTimeNow()
                    ++serverFails.number
                }
            LogManager.d("ServerlessManager", "MobileMgr fails number: [$fails]")
            if(isServerlessModeEnabled(fails))
                throw ServerLessModeException()
        }

    }

    @Synchronized
    private fun resetServerFailSync(){
        if (serverFails.number !=0) {
            setServerFailsTo(ServerFails(number= 0, lastFailTimestamp = timestampFactory.getTimeNow()))
        }
    }

    @Synchronized
    private fun leavingServerless():Boolean = serverFails.lastAttempt

    suspend fun <T> manageServerProblem(
        call: suspend () -> Response<T>,
        retryOptions: RetryOptions<T> = RetryOptions()
    ): Response<T> {


        checkServerlessModeOnSync()

        for(attempt in 1..retryOptions.attemptsCall) {
            if (retryOptions.attemptsCall>1)
                LogManager.d("ServerlessManager", "attempt call number to $attempt")

            try {
                val responseT = call()
                // 503 and 404 are turned into an exception so that the catch below counts them as
                // failures and retries.
                if (isServerDown(responseT.code())) {
                    throw MobileMgrDownException(responseT.code())
                }
                // A response that qualifies for a retry is dropped without touching the counter.
                // On the last attempt it is returned as is.
                if (attempt < retryOptions.attemptsCall && retryOptions.canIRetryCondition(responseT)) {
                    LogManager.d("ServerlessManager", "call fail, retry")
                    continue
                }
                //resetto counter fallimenti
                if(responseT.isSuccessful && leavingServerless()) {
                    LogManager.d("ServerlessManager", "leavingServerless")
                    backOnlineCallBack()
                }
                // Any returned response, successful or not, clears the failure count.
                this.resetServerFailSync()
                return responseT
            } catch (exception: Exception) {
                // A ServerLessModeException thrown here leaves the loop at once and skips the
                // remaining attempts.
                this.incrementServerFailSync(exception, retryOptions.forceServerLess)
                if (attempt == retryOptions.attemptsCall)
                    throw exception
                else
                //attendo 300 millisecondi su mobilemgr
                    kotlinx.coroutines.delay(300)
            }
        }
        throw Exception("manageServerProblem, qualcosa è andato storto")
    }

    private  fun isServerDown(code: Int): Boolean {
        return (code == 503 || code == 404)
    }

    private fun isServerlessModeEnabled(serverFailSafe: Int):Boolean = serverFailSafe>= ATTEMPTSNUMBER
    val TIMEBETWEENFAIL : Duration =Duration.ofMinutes(1)

    private lateinit var backOnlineCallBack:()->Unit

    fun setOnLineCallback( onLineFunction:()->Unit){
        backOnlineCallBack=onLineFunction
    }
        
    /**
     * Replaceable clock used for every failure timestamp. The initial serverFails below reads it
     * only once, when the object is initialised.
     */
    var timestampFactory : TimestampFactoryItf = object : TimestampFactoryItf { override fun getTimeNow(): ZonedDateTime = ZonedDateTime.now() }

    private var serverFails : ServerFails = ServerFails(0, timestampFactory.getTimeNow())


    fun getServerFails():ServerFails{
        return serverFails.copy()
    }

    fun setServerFailsTo(fails:ServerFails){
        LogManager.d("ServerlessManager","setServerFailsTo to ${fails.number}")
        this.serverFails=fails
    }

    const val ATTEMPTSNUMBER = 3
}
