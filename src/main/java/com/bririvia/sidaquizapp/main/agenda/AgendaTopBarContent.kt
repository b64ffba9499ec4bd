/*
 * Renders the agenda top bar as a composable function object: a bar titled "Agenda" with an
 * outlined notifications icon. Clicking the icon launches a coroutine in the given scope that
 * calls prepareToRefresh on the view model's agendaSettingsSheetLogic and then shows the modal
 * bottom sheet.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.shared.TopBarWithTrailingIcon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AgendaTopBarContent(
    private val isDarkMode: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: AgendaViewModelExNovo,
    private val modalSheetState: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBarWithTrailingIcon(
            isDarkMode = isDarkMode,
            title = "Agenda",
            trailingIcon = Icons.Outlined.Notifications
        ) {
            scope.launch {
                // This runs before show() inside the same coroutine, so the preparation call is
                // made before the sheet opens. show() suspends, which is why both calls need a
                // coroutine.
                viewModel.agendaSettingsSheetLogic.prepareToRefresh()
                modalSheetState.show()
            }
        }
    }
}
