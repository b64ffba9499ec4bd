package com.bririvia.sidaquizapp.codeutils

//Success and failure result callbacks
class OnResultsMethods (val onSucceeded: () -> Unit = {},val onFailed: () -> Unit = {})
