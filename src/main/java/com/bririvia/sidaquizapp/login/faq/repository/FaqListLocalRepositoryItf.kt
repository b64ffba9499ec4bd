/*
 * The device-side contract FaqViewModel relies on: it reads a tag's list before the network read
 * and writes the list back after every successful read.
 */
package com.bririvia.sidaquizapp.login.faq.repository

import com.bririvia.sidaquizapp.login.faq.models.FaqItem
import com.bririvia.sidaquizapp.login.faq.models.FaqTag

/**
 * Copy on the device of the last FAQ lists read, shown at once (and offline) while the list is read
 * again.
 */
interface FaqListLocalRepositoryItf {
    /** The stored list of [tag]; empty when none was stored. */
    fun getFaqList(tag: FaqTag): List<FaqItem>
    fun saveFaqList(tag: FaqTag, faqList: List<FaqItem>)
    /** Drops every stored list. */
    fun resetOnLogout()
}
