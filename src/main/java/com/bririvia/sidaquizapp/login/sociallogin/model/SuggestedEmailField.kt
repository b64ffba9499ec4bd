package com.bririvia.sidaquizapp.login.sociallogin.model

import androidx.compose.ui.text.AnnotatedString

/**
 * Pairs the real address with its masked, styled display text.
 */
data class SuggestedEmailField(
    val actualValue: String, // The actual email value
    val lookupValue: AnnotatedString // The annotated string for display
)
