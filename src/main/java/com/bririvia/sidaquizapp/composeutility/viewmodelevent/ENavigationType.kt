package com.bririvia.sidaquizapp.composeutility.viewmodelevent

/**
 * Members are named in mixed case, so code that matches on names must use the exact spelling.
 */
enum class ENavigationType{
    None, //No navigation
    NavigateTo, //Navigate
    popBackStack, //Pop back stack
    NavigateToAndClearStack, //Clear stack and navigate
    navigateToAndPopBack, //Navigate to this page and pop back
}
