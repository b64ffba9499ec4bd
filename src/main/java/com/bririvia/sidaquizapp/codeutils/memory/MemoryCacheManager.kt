/*
 * Removes one image entry, keyed by its URL, from an optional Coil memory cache and logs whether
 * it was present; a null cache or empty URL does nothing.
 */
package com.bririvia.sidaquizapp.codeutils.memory

import coil.memory.MemoryCache
import com.bririvia.sidaquizapp.shared.logger.LogManager

class MemoryCacheManager(val memoryCache: MemoryCache?){
    fun cleanImageCached(url: String) {
        memoryCache?.let {
            if(url.isNotEmpty()) {
                val result = memoryCache.remove(MemoryCache.Key(url))
                LogManager.d("cleanImageCached", "immagine $url era in cache: $result")
            }
        }
    }
}
