package app.cache.index

/**
 * The loaded index of rules: for each group name, its sections by title, each a list of rules. ConfigLoader
 * replaces it with each index that it reads.
 */
class IndexedKeyStore {
    @Volatile
    private var index: Map<String, Map<String, List<MavenCoordinates>>> = emptyMap()

    fun loadIndex(index: Map<String, Map<String, List<MavenCoordinates>>>) {
        this.index = index
    }

    /** The rules of a group's section that pass every predicate (PredicateChecks); none when absent. */
    fun find(group: String, section: String, predicates: List<(MavenCoordinates) -> Boolean>): List<MavenCoordinates> =
        index[group]?.get(section).orEmpty().filter { PredicateChecks.allPass(predicates, it) }
}
