/*
 * Reads a feed resource and turns it into a three-level index for the IndexedKeyStore. run finds
 * the resource through the ResourceFinder and throws DecodeException when it is absent. loadBytes
 * parses the bytes with FeedParser, and the toRule methods map groups to sections to lists of
 * MavenCoordinates, keyed by group name and then section title.
 */
package app.cache.error

import app.cache.error.io.Feed
import app.cache.error.io.FeedParser
import app.cache.error.io.Group
import app.cache.error.io.Item
import app.cache.error.io.Section
import app.cache.index.DecodeException
import app.cache.index.IndexedKeyStore
import app.cache.index.MavenCoordinates
import content.errors.ResourceFinder
import content.errors.Task2
import e.StringDecoderB
import h.StringTableA
import h.StringTableG
import java.util.LinkedHashMap

class ConfigLoader(
    val fileStore: ResourceFinder,
    val cache: IndexedKeyStore
) : Task2 {

    override fun run() {
        val seed = StringTableG.seed()
        // Both the resource name looked up here and the error message below come from
        // StringTableG.decode.
        val payload = fileStore.find(
            StringTableG.decode(75, 4, if (seed * 3 % seed != 0) StringTableA.decode(17, 74, "") else "")
        )
        if (payload == null) {
            val errorSeed = StringTableG.seed()
            throw DecodeException(
                StringTableG.decode(46, 3, if (errorSeed * 3 % errorSeed == 0) "" else StringDecoderB.decode("", 4, 4))
            )
        }
        loadBytes(payload)
    }

    fun loadBytes(payload: ByteArray) {
        // An empty payload skips parsing but still calls loadIndex, with an empty map.
        if (payload.isEmpty()) {
            cache.loadIndex(LinkedHashMap())
            return
        }

        val feed = FeedParser().parse(payload)
        val index = toRuleMap(feed).toMutableMap()
        cache.loadIndex(index)
    }

    fun toRuleMap(feed: Feed): Map<String, Map<String, List<MavenCoordinates>>> {
        // associate keeps the last entry for a repeated key, so two groups with one name, or two
        // sections with one title, keep only the later one.
        return feed.groups.associate { group ->
            group.name to toRuleGroup(group).toMutableMap()
        }
    }

    fun toRuleGroup(group: Group): Map<String, List<MavenCoordinates>> {
        return group.sections.associate { section ->
            section.title to toRules(section).toMutableList()
        }
    }

    fun toRules(section: Section): List<MavenCoordinates> {
        return section.items.map { item ->
            toRule(item)
        }
    }

    fun toRule(item: Item): MavenCoordinates {
        return MavenCoordinates(
            name = item.name,
            type = item.type,
            subtitle = item.subtitle,
            link = item.link,
            imageUrl = item.imageUrl
        )
    }
}
