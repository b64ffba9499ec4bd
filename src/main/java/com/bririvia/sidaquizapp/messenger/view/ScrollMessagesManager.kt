package com.bririvia.sidaquizapp.messenger.view

import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Compares two scroll snapshots to decide whether to read the visible messages or load older ones;
 * each action fires only when the relevant edge index differs from the previous snapshot.
 */
class ScrollMessagesManager(
    private val currentScrollState: ScrollStateData,
    private val lastScrollState: ScrollStateData,
    private val allElements: Int,
    private val distancefromButton: Int
) {
    /**
     * legge i messaggi
     */
    fun shouldReadMessages(readAction: () -> Unit) {
        // Leggi i messaggi quando l'utente ha scrollato esattamente
        // alla fine dei messaggi(True su isOnTop()) e su True su isFirstElementEquals() se non
        // non è stato eseguito uno scroll
        if (currentScrollState.isOnTop() && !currentScrollState.isFirstElementEquals(lastScrollState)
        ) {
            LogManager.d("manageScrollMessages", "Hai raggiunto la fine dei messaggi")
            // Index 0 is the bottom of the reversed list, so this runs on reaching the newest
            // message, but not again while the first index stays 0.
            readAction()
        }
    }

    fun shouldLoadOldMessages(loadAction: () -> Unit) {
        // carica i vecchi messaggi quando l'utente ha scrollato almeno il distancefromButton dal
        // lato opposto a quello della fine dei messaggi(cioè dalla cima)
        if (currentScrollState.isAtLeastDistanceFromBottom(allElements, distancefromButton) &&
            !currentScrollState.isLastElementEquals(lastScrollState)
        ) {
            LogManager.d("manageScrollMessages", "Sei a $distancefromButton dalla cima")
            // Example: with allElements 50 and distancefromButton 5, the load starts once the last
            // visible index is 44 or more.
            loadAction()
        }
    }
}
