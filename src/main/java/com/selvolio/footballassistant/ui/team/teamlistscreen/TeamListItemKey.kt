package com.selvolio.footballassistant.ui.team.teamlistscreen

/**
 * An adapter for the `key` parameter of `LazyListScope.items`. It uses a provided function
 * to map the item at a given index to its key.
 * Adapter dla parametru `key` `LazyListScope.items`. Używa on podanej funkcji
 * do mapowania elementu o danym indeksie do jego klucza.
 *
 * @param key A function that maps an item to its key. // Funkcja mapująca element na jego klucz.
 * @param items A list of items. // Lista elementów.
 */
class TeamListItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Team ids must be unique, because LazyColumn rejects duplicate keys.
     */
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
