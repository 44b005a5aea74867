package com.salesforce.marketingcloud.storage;

import android.annotation.SuppressLint;

import com.salesforce.marketingcloud.messages.Region;
import com.salesforce.marketingcloud.util.Cipher2;

import java.util.List;

@SuppressLint("UnknownNullness") public interface RegionStore {

	/**
	 * Store a single region in the database.
	 *
	 * @param region with the data to be stored
	 * @param iv cipher used to encrypt the region
	 */
	void saveRegion(Region region, Cipher2 iv);

	/**
	 * Retrieves a region from the local store for the given {@code regionId}.
	 * @param regionId id of the region to fetch
	 * @param iv cipher used to decrypt the region
	 * @return the region
	 */
	Region getRegion(String regionId, Cipher2 iv);

	/**
	 * Get the regions stored with the given state
	 *
	 * @param state of the region
	 * @param iv cipher used to decrypt the regions
	 * @return the regions at that state
	 */
	List<Region> getRegions(int state, Cipher2 iv);

	/**
	 * Get the current region.
	 * @param iv cipher used to decrypt the region
	 * @return a region
	 */
	Region getCurrentRegion(Cipher2 iv);

	/**
	 * Gets a list of region IDs for the given region ID and status.
	 * @return a list of IDs.
	 */
	List<String> getRegionIds(String regionId, int status);

	/**
	 * Gets a count of stored regions with the given status.
	 *
	 * @return number of stored regions.
	 */
	int countRegions(int statusFlag);

	/**
	 * Gets a list of region IDs that are in the provided state.
	 * @return a list of IDs.
	 */
	List<String> getRegionIdsByState(int state);

	/**
	 * Set a flag on a single region
	 *
	 * @param regionId the region to mark
	 * @param isArrival flag value to set
	 */
	void setRegionFlag(String regionId, boolean isArrival);

	void clearRegions();
}
