package com.selvolio.footballassistant.ui.team.teamlistscreen

import com.selvolio.footballassistant.ui.team.TeamViewModel

/**
 * Function reference that calls `TeamViewModel.load()` with its default argument.
 * Referencja funkcji wywołująca `TeamViewModel.load()` z domyślnym argumentem.
 *
 * @param receiver The `TeamViewModel` instance whose `load` function is called.
 * Instancja `TeamViewModel`, której funkcja `load` zostaje wywołana.
 */
internal class TeamListRetryHandler(private val receiver: TeamViewModel) : Function0<Unit> {
    /**
     * Invokes the `load` function on the `TeamViewModel`.
     * Wywołuje funkcję `load()` w `TeamViewModel`.
     */
    override fun invoke() {
        // Plain load(), while pull-to-refresh calls load(true).
        receiver.load()
    }
}
