package com.selvolio.footballassistant.ui.team.teamlistscreen

/**
 * An adapter for the `contentType` parameter of `LazyListScope.items`. It uses a provided function
 * to determine the content type for the item at a given index.
 * Adapter dla parametru `contentType` `LazyListScope.items`. Używa on dostarczonej funkcji
 * do określenia typu zawartości dla elementu o danym indeksie.
 *
 * @param contentType A function that maps an item to its content type. // Funkcja mapująca element na jego typ zawartości.
 * @param items A list of items. // Lista elementów.
 */
class TeamListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException outside the list. items(count = teams.size) keeps the index
     * in range.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
