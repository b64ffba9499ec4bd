/*
 * Forwards every logging call to a replaceable LogService, which starts as SystemLogService.
 * setLogServerInterface swaps the target for all later calls, and sub-tag calls join tag and
 * sub-tag with a space.
 */
package com.bririvia.sidaquizapp.shared.logger

object LogManager: LogService
{
    private var _logService: LogService = SystemLogService()

    override fun d(tag: String, message: String) {
        _logService.d(tag, message)
    }

    override fun d(tag: String, subTag: String, message: String) {
        d("${tag} $subTag", message)
    }

    override fun e(tag: String, message: String) {
        _logService.e(tag, message)
    }

    override fun e(tag: String, exception: Exception) {
        _logService.e(tag, exception.toString())
    }

    fun setLogServerInterface(logService: LogService)
    {
        _logService = logService
    }

}
