package com.selvolio.footballassistant.ui.team.teamlistscreen

/**
 * An adapter for `contentType` parameter that always returns null.
 * Adapter dla parametru `contentType`, który zawsze zwraca wartość null.
 */
object TeamListDefaultContentType : Function1<Any?, Any?> {
    /**
     * Always returns null, indicating no specific content type.
     * Zawsze zwraca wartość null, co oznacza brak konkretnego typu zawartości.
     */
    override operator fun invoke(p1: Any?): Any? = null
}
