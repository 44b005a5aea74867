package com.pelvinex.core.engine;

/**
 * The key and settings that a BlockProcessor is initialised with.
 */
public interface ProcessorParameters {
}
