/*
 * Renders one row of a lazy podcast list. It reads the PodcastEntity at index from items and shows
 * a MediaCard with the entity's descrizione and a generic podcast icon. Clicking the card passes
 * idPodcast to goToPodcastPlayer. Bits in changed, together with comparisons made through
 * composer, decide whether the row is rebuilt or skipped.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.database.entity.PodcastEntity

class PodcastListItemContent(private val items: List<PodcastEntity>, private val goToPodcastPlayer: Function1<Int, Unit>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int = changed
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // When the scope bits are 0, the caller sent no change information, so composer is asked
        // directly: 4 marks the scope as changed and 2 marks it as the same.
        if ((changed and 0x6) == 0) {
            val scopeBits = if (composer.changed(scope)) {
                4
            } else {
                2
            }
            dirty = changed or scopeBits
        }
        // The index is handled the same way in bits 0x30: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            val indexBits = if (composer.changed(index)) {
                32
            } else {
                16
            }
            // If both scope and index are unchanged, dirty gains 2 and 16 (0x12). The row is
            // skipped only when dirty masked by 0x93 equals exactly 0x92, so the 0x80 bit must
            // also arrive in changed, and composer.skipping must be true.
            dirty = dirty or indexBits
        }
        // Salta la ricomposizione se scope e indice non sono cambiati
        if ((dirty and 0x93) != 0x92 || !(composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // index must lie within items, or get throws.
            val podcast = items.get(index)
            composer.startReplaceGroup(478015595)
            sourceInformation(composer, "C*116@4844L94,116@4755L183:PodcastListScreen.kt#j98itd")
            val podcast_name = podcast.descrizione
            val draw = R.drawable.ic_generic_podcast
            composer.startReplaceGroup(-1924240033)
            sourceInformation(composer, "CC(remember):PodcastListScreen.kt#9igjgp")
            // The stored click lambda is reused while goToPodcastPlayer and podcast compare equal
            // to their previous values. Otherwise, or on first composition when the slot holds
            // Composer.Empty, a new lambda capturing the current podcast replaces it.
            val invalid = (composer.changed(goToPodcastPlayer)) or (composer.changed(podcast))
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { goToPodcastPlayer.invoke(podcast.idPodcast) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            // rememberedValue returns an untyped value, so it is cast back to Function0 before
            // being passed to MediaCard.
            @Suppress("UNCHECKED_CAST")
            MediaCard(podcast_name, draw, onClick as Function0<Unit>, composer, 48)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the row's earlier output in place without running its body.
            composer.skipToGroupEnd()
        }
    }
}
