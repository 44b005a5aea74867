/*
 * Tests coordinates against a list of predicates in order, returning false at the first rejection
 * or when a predicate throws EventFactory.
 */
package app.cache.index;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PredicateChecks {

	/**
	 * Delegates to allPass unchanged, accepting an untyped list.
	 */
	public final static
	boolean allPassSafely (
			List predicates,
			MavenCoordinates coordinates) {

		try {

			return allPass (predicates, coordinates);

		} catch (EventFactory exception) {

			return false;

		}

	}

	// true only when every predicate accepts the coordinates
	public final static
	boolean allPass (
			List <? extends Function1 <? super MavenCoordinates, Boolean>> predicates,
			MavenCoordinates coordinates) {

		try {

			for (
				var predicate
					: predicates
			) {

				if (
					! (boolean)
					predicate.invoke (
						coordinates)
				) {

					return false;

				}

			}

			// Also reached for an empty list.
			return true;

		} catch (EventFactory exception) {

			return false;

		}

	}

}
