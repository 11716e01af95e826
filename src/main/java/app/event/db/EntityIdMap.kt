/*
 * Sorts entities by id alone, in one pass at construction, into the three lists that EventDao's
 * update body applies.
 */
package app.event.db

/**
 * Splits the wanted entities of an event against the stored ones by id: an entity with [newId] is
 * added, one with a stored id is updated, and a stored one missing from [wanted] is removed.
 */
class EntityIdMap<T, K>(stored: List<T>, wanted: List<T>, newId: K, id: (T) -> K) {
    val added = wanted.filter { id(it) == newId }
    /**
     * Any wanted entity whose id is not newId lands here, whether or not it is stored.
     */
    val updated = wanted.filter { id(it) != newId }
    /**
     * Example: stored ids 1, 2, 3 against wanted ids 0, 2, 0 with newId 0 give removed 1 and 3.
     */
    val removed = stored.filter { old -> wanted.none { id(it) == id(old) } }
}
