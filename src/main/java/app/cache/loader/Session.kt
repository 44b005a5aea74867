/*
 * Declares a session class constructed from a single Task2.
 */
package app.cache.loader

import content.errors.Task2

class Session(task: Task2)
