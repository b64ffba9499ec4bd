package com.bririvia.sidaquizapp.login.faq.models

/**
 * One question of the FAQ list, as stored under faq/{tag}/{key} in the services database:
 * the answer is simple HTML (paragraphs, bold, italics, bullet and numbered lists); position orders
 * the list. Properties are mutable with defaults so the database can map a node onto the class.
 */
data class FaqItem(
    var question: String = "",
    var answer: String = "",
    var position: Int = 0
)
