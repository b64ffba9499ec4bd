package com.bririvia.sidaquizapp.codeutils

class PreventMultipleClick : IPreventMultipleClick
{
    private var isBusy = false

    override operator fun invoke(onClick: () -> Unit) {

        if(isBusy)
            return

        // isBusy is reset also when onClick throws, so later clicks are not ignored.
        isBusy = true

        try {
            onClick()
        } finally {
            isBusy = false
        }
    }

    // The flag is held across suspension points, so clicks during the whole call are dropped.
    override suspend fun suspendInvoke(onClick: suspend () -> Unit)
    {
        if(isBusy)
            return

        isBusy = true

        try {
            onClick()
        } finally {
            isBusy = false
        }
    }

}
