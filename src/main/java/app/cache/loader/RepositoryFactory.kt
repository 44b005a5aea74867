/*
 * Declares a factory taking a record parser, decoder, storage and key builder for T.
 */
package app.cache.loader

import app.parse.mapping.RecordParser
import content.errors.Decoder
import content.errors.Loader
import content.errors.ResourceFinder

class RepositoryFactory<T: Any>(
    parser: RecordParser<T>,
    decoder: Decoder<T>,
    storage: ResourceFinder,
    keyBuilder: Loader
)
