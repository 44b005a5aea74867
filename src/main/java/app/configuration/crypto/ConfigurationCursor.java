/*
 * Walks one array of a configuration page, loaded from Preferences as a WordGrid, using a position
 * that starts at -1 and moves forward through the grid's columns. load fills the grid, seek or
 * moveNext set the position, and getEntryText reads the cell at that position through
 * ValueFormatter. Clones share the grid but keep their own position.
 */
package app.configuration.crypto;

import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import puzzle.grid.WordGrid;

public class ConfigurationCursor implements Cloneable {
	/**
	 * -1 means before the first column; reset sets it back to this.
	 */
	public int position;

	public WordGrid entries;

	/** The number of the page's array that the cursor walks (-1 before one is loaded). */
	public int number = -1;

	public ConfigurationCursor(ConfigurationPage confPage, int index) {
		position = -1;
		entries = null;
		load(confPage, index);
	}

	public ConfigurationCursor() {
		position = -1;
		entries = null;
	}

	/**
	 * Like the two counts below, returns -1 while no grid is loaded.
	 */
	public int getCount() {
        try {

            if (entries == null)
                return -1;
            return entries.size();
        } catch (DecryptException e) {
            return 0;
        }
	}

	public int getValueCount() {
        try {

            if (entries == null)
                return -1;
            return entries.getRows();
        } catch (DecryptException e) {
            return 0;
        }
	}

	public int getEntryCount() {
        try {

            if (entries == null)
                return -1;
            return entries.getColumns();
        } catch (DecryptException e) {
            return 0;
        }
	}

	/** The cursor's name: the number of its array. */
	public String getName() {
		return String.valueOf(number);
	}

	public int getPosition() {
		return position;
	}

	public void reset() {
        try {

            position = -1;
        } catch (DecryptException e) {
        }
	}

	/**
	 * Sets number before loading and leaves position as it was, so call reset or seek after
	 * loading another array.
	 */
	public void load(ConfigurationPage configurationPage, int index) {
        try {

            number = index;
            entries = Preferences.getInstance().loadGrid(configurationPage, index);
        } catch (DecryptException e) {
        }
	}

	/**
	 * No grid, or any index at or past the column count, sets -1; with 3 columns, seek(3) gives -1
	 * and seek(2) gives 2.
	 */
	public void seek(int index) {
        try {

            if (entries == null || index >= entries.getColumns())
                position = -1;
            else
                position = index;
        } catch (DecryptException e) {
        }
	}

	public String getEntryText(int index, String format) {
        try {

            if (entries == null)
                return "";
            String obj = entries.getCellValue(position, index);
            return ValueFormatter.applyFormat(obj, format);
        } catch (DecryptException e) {
            return null;
        }
	}

	/**
	 * Needs a loaded grid; returns true only when the grid's selected index equals position.
	 */
	public boolean isCurrentValid() {
        try {

            int selected = entries.getSelected();
            if (selected == -1)
                return false;
            return (selected == position);
        } catch (DecryptException e) {
            return false;
        }
	}

	/**
	 * Advances by one up to the last column: with 3 columns, position goes -1, 0, 1, 2, and the
	 * fourth call returns false.
	 */
	public boolean moveNext() {
        try {

            if (entries == null)
                return false;
            else if (position < entries.getColumns() - 1) {
                ++position;
                return true;
            } else {
                return false;
            }
        } catch (DecryptException e) {
            return false;
        }
	}

	/**
	 * Shallow copy: position and number are copied, while entries still refers to the same grid.
	 */
	@Override
	public ConfigurationCursor clone() {
		ConfigurationCursor configurationCursor = null;
		try {
			configurationCursor = (ConfigurationCursor) super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return configurationCursor;
	}
}
