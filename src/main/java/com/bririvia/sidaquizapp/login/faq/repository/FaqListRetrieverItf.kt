package com.bririvia.sidaquizapp.login.faq.repository

import com.bririvia.sidaquizapp.login.faq.models.FaqItem
import com.bririvia.sidaquizapp.login.faq.models.FaqTag

/**
 * Source of the up-to-date FAQ list of a tag.
 */
interface FaqListRetrieverItf {
    /**
     * The FAQ of [tag] in display order; throws when the list cannot be read.
     */
    suspend fun retrieveFaqList(tag: FaqTag): List<FaqItem>
}
