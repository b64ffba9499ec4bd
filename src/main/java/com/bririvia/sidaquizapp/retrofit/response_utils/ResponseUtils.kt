package com.bririvia.sidaquizapp.retrofit.response_utils

import com.google.gson.Gson
import retrofit2.Response

/**
 * Converts a Retrofit [Response] into a typed [T] object.
 *
 * On failure with an error body → deserialises [Response.errorBody] as [T] and
 *               returns it so callers can inspect embedded error fields.
 * Otherwise   → returns [Response.body], which must not be null.
 */
inline fun <reified T> checkRetrofitResponse(loginResult: Response<T>): T {
    // A failed response with no error body falls through to body(), which is null on failure, so
    // the !! throws.
    if (!loginResult.isSuccessful) {
        val errJson = loginResult.errorBody()?.string()
        if (errJson != null) {
            // T must be reified so its class reaches Gson at run time.
            return Gson().fromJson(errJson, T::class.java)
        }
    }
    // A successful response with an empty body also throws here.
    return loginResult.body()!!
}
