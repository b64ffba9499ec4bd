/*
 * Shows the FAQ of one tag, loaded by FaqViewModel, as cards with at most one answer open, above a
 * fixed contact section. FaqScreen chooses between list, spinner and error from faqList, isLoading
 * and errorMessage. FaqCard reports taps by index, so the open card lives in the view model's
 * expandedIndex. Answers arrive as simple HTML, which htmlToAnnotatedString styles in one regex
 * pass over the tags.
 */
package com.bririvia.sidaquizapp.login.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.login.faq.models.FaqItem
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.sfondoPaginaDark
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * FAQ page (route faqPage/{tag}): the questions of [tag], each opening on its answer, and at the
 * bottom the way to write to the driving school when the answer is not there ([onContactUs]).
 */
@Composable
fun FaqScreen(tag: FaqTag, viewModel: FaqViewModel = hiltViewModel(), onContactUs: () -> Unit) {
    val isDarkMode = isSystemInDarkTheme()
    // Keyed on tag, so loadFaq runs on first composition and again only when the tag changes, not
    // on every recomposition.
    LaunchedEffect(tag) { viewModel.loadFaq(tag) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDarkMode) sfondoPaginaDark else bianco)
    ) {
        TopBarGeneric(isDarkMode = isDarkMode, title = "Domande frequenti")
        // The thin bar appears only for a reload while a list is already shown. A first load with
        // nothing to show uses the centered spinner below.
        if (viewModel.isLoading && viewModel.faqList.isNotEmpty())
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = bluePrincipale)

        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Branch order sets priority. A non-empty list wins even while loading or with an
            // error, and the spinner wins over an error. An empty list with no loading and no
            // error leaves the box empty.
            when {
                viewModel.faqList.isNotEmpty() -> FaqList(
                    faqList = viewModel.faqList,
                    expandedIndex = viewModel.expandedIndex,
                    isDarkMode = isDarkMode,
                    onQuestionClick = viewModel::onQuestionClick
                )
                viewModel.isLoading -> CircularProgressIndicator(color = bluePrincipale)
                viewModel.errorMessage.isNotEmpty() -> Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(24.dp)
                ) {
                    Text(text = viewModel.errorMessage, color = errore, textAlign = TextAlign.Center)
                    TextButton(onClick = { viewModel.retry(tag) }) {
                        Text(text = "Riprova", color = if (isDarkMode) testoDark else bluePrincipale)
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Non hai trovato la risposta che cercavi?",
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 14.sp
            )
            Button(
                onClick = onContactUs,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = bluePrincipale),
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(0.7f)
            ) {
                Text(text = "Scrivici", color = bianco, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
private fun FaqList(
    faqList: List<FaqItem>,
    expandedIndex: Int,
    isDarkMode: Boolean,
    onQuestionClick: (Int) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp)
    ) {
        // A card is open only when its index equals expandedIndex, so at most one answer is open.
        // A value matching no index, such as -1, closes all of them.
        itemsIndexed(faqList) { index, faq ->
            FaqCard(faq, expanded = index == expandedIndex, isDarkMode = isDarkMode) { onQuestionClick(index) }
        }
    }
}

@Composable
private fun FaqCard(faq: FaqItem, expanded: Boolean, isDarkMode: Boolean, onClick: () -> Unit) {
    val textColor = if (isDarkMode) testoDark else bluePrincipale
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.dp,
        backgroundColor = if (isDarkMode) sfondoPaginaDark else bianco
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = faq.question,
                    color = textColor,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 15.sp,
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (expanded) "Chiudi risposta" else "Apri risposta",
                    tint = textColor
                )
            }
            AnimatedVisibility(visible = expanded) {
                Text(
                    text = htmlToAnnotatedString(faq.answer),
                    color = if (isDarkMode) testoDark else androidx.compose.ui.graphics.Color.Black,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

/**
 * Group 1 is the slash of a closing tag and group 2 the tag name, while [^>]*? skips attributes.
 * <p class="x"> gives p, </b> gives a slash and b, and <br/> gives br. A < not followed by a
 * letter or digit stays in the text.
 */
private val TAG_REGEX = Regex("<(/?)([a-zA-Z0-9]+)[^>]*?(/?)>")

/**
 * The simple HTML of an answer as styled text: <b>/<strong> bold, <i>/<em> italics, <br> and
 * <p> line breaks, <ul>/<ol> lists whose <li> items start with the bullet or the number of
 * [BulletItem]; other tags are dropped and the common entities decoded.
 */
internal fun htmlToAnnotatedString(html: String): AnnotatedString = buildAnnotatedString {
    // Stack of open lists, innermost last; its size sets the indent of an item.
    val lists = ArrayDeque<BulletItem>()
    // Index in html of the first character not yet copied.
    var position = 0
    // Counts the styles pushed and not yet popped, so a stray </b> with nothing open is ignored.
    var openStyles = 0
    fun pushTextStyle(style: SpanStyle) {
        pushStyle(style)
        openStyles++
    }
    fun popTextStyle() {
        if (openStyles > 0) {
            pop()
            openStyles--
        }
    }
    fun appendText(text: String) {
        // &amp; is decoded last, so &amp;lt; becomes &lt; and not <. Entities are decoded only in
        // the text between tags.
        append(
            text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
        )
    }
    fun newLine() {
        // Adds a break only after text that doesn't already end in one, so </p><p> gives one break
        // and a leading <p> gives none. <br> always appends.
        if (length > 0 && toAnnotatedString().text.last() != '\n') append("\n")
    }
    for (match in TAG_REGEX.findAll(html)) {
        appendText(html.substring(position, match.range.first))
        position = match.range.last + 1
        val closing = match.groupValues[1] == "/"
        // Names are compared in lower case, so <B> matches. A closing </i> pops the last pushed
        // style, whatever it was.
        when (match.groupValues[2].lowercase()) {
            "b", "strong" -> if (closing) popTextStyle() else pushTextStyle(SpanStyle(fontWeight = FontWeight.Bold))
            "i", "em" -> if (closing) popTextStyle() else pushTextStyle(SpanStyle(fontStyle = FontStyle.Italic))
            "br" -> append("\n")
            "p", "div" -> newLine()
            "ul", "ol" -> {
                newLine()
                // A stray </ul> with no open list does nothing, since removeLastOrNull returns
                // null on an empty stack.
                if (closing) lists.removeLastOrNull()
                else lists.addLast(BulletItem(match.groupValues[2].lowercase(), 0))
            }
            "li" -> if (!closing) {
                // Only the opening <li> acts, and </li> is dropped. An item outside any list gets
                // a line break but no bullet.
                newLine()
                val bullet = lists.lastOrNull()
                if (bullet != null) {
                    // level counts this list's items and is raised before getBulletPoint reads it.
                    // The indent is two spaces per enclosing list, so an item in a list nested one
                    // deep gets two spaces.
                    bullet.level++
                    append("  ".repeat(lists.size - 1))
                    append(bullet.getBulletPoint())
                }
            }
        }
    }
    // Copies the text after the last tag; with no tags at all, it copies the whole string,
    // decoded.
    appendText(html.substring(position))
}
