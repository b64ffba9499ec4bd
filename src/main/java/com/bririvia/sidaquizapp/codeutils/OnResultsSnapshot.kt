package com.bririvia.sidaquizapp.codeutils

import com.google.firebase.database.DataSnapshot

//Success and failure result callbacks for a database snapshot
class OnResultsSnapshot (val onSucceeded: (DataSnapshot) -> Unit = {},val onFailed: (Exception) -> Unit = {})
