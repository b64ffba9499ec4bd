package com.bririvia.sidaquizapp.main.quiz.viewmodel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the hidden Continuation parameter of the suspend function besides the Int
 * language argument.
 */
internal class ChangeLanguageReference(receiver: Any?):
    FunctionReferenceImpl(
        2, receiver, CompilazioneSchedaViewModel::class.java, "changeLanguage", "changeLanguage(ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
    ), suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        (receiver as CompilazioneSchedaViewModel).changeLanguage(p1)
    }
}
