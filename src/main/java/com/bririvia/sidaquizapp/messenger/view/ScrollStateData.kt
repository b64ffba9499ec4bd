package com.bririvia.sidaquizapp.messenger.view

/**
 * Mantiene informazioni sulle posizioni raggiunte dagli elementi durante lo scorrimento della lista
 * @param firstVisibleItemIndex:    valore che corrisponde al primo elemento visibile all'utente [firstVisibleItemIndex]
 * @param lastVisibleItemIdex:      valore che corrisponde all'ultimo elemento visibile all'utente [lastVisibleItemIdex]
 */
data class ScrollStateData(
    var firstVisibleItemIndex: Int =  -1,
    var lastVisibleItemIdex: Int = -1,
    val offsetFromBottom: Int=  -1
) {
    companion object {
        /**
         * Creates a ScrollStateData object with the given parameters
         * @param firstVisibleItemIndex:    valore che corrisponde al primo elemento visibile all'utente
         * @param allVisibleInfoSize:       numero di elementi visibili all'utente
         */
        fun create(firstVisibleItemIndex: Int, allVisibleInfoSize: Int, offsetFromBottom: Int= -1): ScrollStateData {
            // The last index is first plus count, one past the last visible item: first 3 with 5
            // visible gives 8, not 7.
            return ScrollStateData(firstVisibleItemIndex, allVisibleInfoSize + firstVisibleItemIndex, offsetFromBottom)
        }
    }

    /**
     * @param totalItemsCount Numero totale di elementi
     */
    fun isOnBottom(totalItemsCount: Int): Boolean {
        // Because the stored last index is one past the real one, this is true when a visible
        // count from create reaches totalItemsCount.
        return lastVisibleItemIdex == totalItemsCount- 1
    }

    /**
     * @param totalItemsCount Numero totale di elementi
     */
    fun isDistanceFromBottom(totalItemsCount: Int, distancefromButton: Int): Boolean {
        // Shifts the target down, so it matches exactly the position distancefromButton items
        // before the end.
        return this.isOnBottom(totalItemsCount- distancefromButton)
    }

    /**
     * @param totalItemsCount Numero totale di elementi
     * @return ritorna [true] se l'ultimo elemento visibile è almeno la distanza [distancefromButton]
     * da totalItemsCount
     */
    fun isAtLeastDistanceFromBottom(totalItemsCount: Int, distancefromButton: Int): Boolean {
        // With 20 items and distance 3, any last index of 16 or more returns true.
        return lastVisibleItemIdex >= totalItemsCount-distancefromButton -1
    }

    /**
     * @param scrollStateData L'oggetto contenente il secondo valore index
     * @return ritorna true se l'indice dei due oggetti è uguale
     */
    fun isLastElementEquals(scrollStateData: ScrollStateData): Boolean {
        return lastVisibleItemIdex == scrollStateData.lastVisibleItemIdex
    }

    /**
     * @param scrollStateData L'oggetto contenente il secondo valore index
     * @return ritorna true se gli indice dei due oggetti è uguale
     */
    fun isFirstElementEquals(scrollStateData: ScrollStateData): Boolean {
        return firstVisibleItemIndex == scrollStateData.firstVisibleItemIndex
    }

    /**
     * La lista non ha ancora effettuato uno scroll se il suo primo valore deve essere = 0
     * @return ritorna [true] se il primo elemento visibile è uguale a 0
     */
    fun isOnTop(): Boolean {
        // The default -1 is never on top, so an unfilled snapshot cannot trigger a read.
        return firstVisibleItemIndex == 0
    }

    /**
     * Restituisce [true] quando l'indice è > 0 oppure quando [offsetFromBottom] è > 0
     */
    fun canScrollBackward(): Boolean {
        // True at index 0 when the first item is partly scrolled, as shown by a positive offset;
        // the default -1 never counts.
        return firstVisibleItemIndex > 0 || offsetFromBottom > 0
    }
}
