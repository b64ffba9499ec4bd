/*
 * Stores each tag's list as Gson JSON in one private preferences file, under the prefix followed
 * by the tag, for example faq_list_main for MAIN.
 */
package com.bririvia.sidaquizapp.login.faq.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bririvia.sidaquizapp.login.faq.models.FaqItem
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * The FAQ lists kept as JSON in their own preferences file, one key per tag.
 */
class FaqListSharedPreferences(context: Context) : FaqListLocalRepositoryItf {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun getFaqList(tag: FaqTag): List<FaqItem> {
        // A tag that was never saved has no key, so it returns an empty list without parsing.
        val json = preferences.getString(keyOf(tag), null) ?: return emptyList()
        return try {
            // The TypeToken subclass keeps List<FaqItem> at run time so the elements become
            // FaqItem objects. A JSON null literal parses to null, which is mapped to an empty
            // list.
            gson.fromJson<List<FaqItem>>(json, object : TypeToken<List<FaqItem>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            // A copy that can no longer be read is treated as missing.
            LogManager.e("FaqListSharedPreferences", e)
            emptyList()
        }
    }

    override fun saveFaqList(tag: FaqTag, faqList: List<FaqItem>) {
        preferences.edit().putString(keyOf(tag), gson.toJson(faqList)).apply()
    }

    override fun resetOnLogout() {
        // clear empties only this file, which drops every tag at once.
        preferences.edit().clear().apply()
    }

    private fun keyOf(tag: FaqTag) = KEY_PREFIX + tag.tag

    companion object {
        private const val PREFERENCES_NAME = "faqListPreferences"
        private const val KEY_PREFIX = "faq_list_"
    }
}
