package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.location.LatLon;
import com.salesforce.marketingcloud.util.Cipher2;

@SuppressWarnings("UnusedReturnValue") public interface LocationStore {

	/**
	 * Save a single location in the database.
	 * @param latLon location to store.
	 * @param iv cipher used to encrypt the location
	 */
	void saveLocation(LatLon latLon, Cipher2 iv);

	/**
	 * Get a count of the locations in the store.
	 *
	 * @return count of stored locations.
	 */
	int getLocationCount();

	/**
	 *  Gets the stored location
	 * @param iv cipher used to decrypt the location
	 * @return a {@link LatLon}
	 */
	LatLon getLocation(Cipher2 iv);
}
