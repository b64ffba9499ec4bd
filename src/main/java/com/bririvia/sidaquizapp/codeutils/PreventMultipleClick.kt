package com.bririvia.sidaquizapp.codeutils

class PreventMultipleClick : IPreventMultipleClick
{
    private var isBusy = false

    override operator fun invoke(onClick: () -> Unit) {

        if(isBusy)
            return

        // isBusy is reset only when onClick returns normally; an exception leaves it set and later
        // clicks are ignored.
        isBusy = true

        onClick()

        isBusy = false
    }

    // The flag is held across suspension points, so clicks during the whole call are dropped.
    override suspend fun suspendInvoke(onClick: suspend () -> Unit)
    {
        if(isBusy)
            return

        isBusy = true

        onClick()

        isBusy = false
    }

}
