package puzzle.grid;

import cipher.StringDecoder;
import cipher.StringMask;
import cipher.StringTable;

import java.util.Vector;

import app.rules2.Operand;
import app.rules2.OperandFactory;
import app.rules2.OperatorFactory;
import app.archive.TextUtils2;
import app.strings.StringHelper;

public class WordGrid extends ObservableModel {

	public int columns;
	public int rows;
	public Vector cells;
	public int curRow = 0;
	public int curCol = 0;
	public int selected = -1; //selected column index, -1 when none
	public boolean locked = false; //whether the grid is locked
	public int mode = 0; //grid mode
	public int[] codes; //codes for each row

	public WordGrid() {
	}

	public WordGrid (int inMode, int inColumns, int inRows, int[] inCodes) {
		setValue(inMode);
		setColumns(inColumns);
		setRows (inRows);
		initCells(inColumns, inRows);
		codes = new int[inRows];
		for (int i=0; i< inRows; i++)
			codes[i] = inCodes[i];
	}

	//Parses a grid from its serialized form
	public static WordGrid parseGrid(String inStr)
	{
		try{
			int curPart = 0, pieceCount = 5;
			int tempInt = 0;
			int newRowCount=0, newColCount = 0;

			WordGrid newGrid = new WordGrid();
			//First 2 chars are a prefix that is parsed but not used
			tempInt = Integer.parseInt(inStr.substring(0,2));
			inStr = inStr.substring(2);

			//5 Pieces: Value, RowCount, ColumnCount, Selected, and Cells
			//Loop through each piece until we get the remaining string
			while (curPart < pieceCount){
				switch (curPart){
				//Value
				case 0: tempInt = Integer.parseInt(inStr.substring(0,6));
				inStr = inStr.substring(6);
				newGrid.setValue(tempInt);
				break;

				//Rows
				case 1: tempInt = Integer.parseInt(inStr.substring(0,6));
				inStr = inStr.substring(6);
				newRowCount = tempInt; //Setting RowCount
				newGrid.setRows(tempInt);
				break;

				//Columns
				case 2: int columns = Integer.parseInt(inStr.substring(0,6));
				inStr = inStr.substring(6);
				newColCount = columns; //Setting ColumnCount
				newGrid.setColumns(columns);
				break;

				//Selected
				case 3: String num = inStr.substring(0,6);
				if(num.indexOf('-')>=0)
					num=num.substring(num.indexOf('-'));
				int selected = Integer.parseInt(num); //Setting SelectedNumber
				inStr = inStr.substring(6);
				newGrid.setSelected(selected);
				break;

				//Cells
				case 4: int code = Integer.parseInt(inStr.substring(0,6));
				inStr = inStr.substring(6);

				newGrid.initCells(newColCount, newRowCount); //This creates a rectangle of empty cells

				newGrid.codes = new int[newRowCount];
				for(int y=0;y<newRowCount; y++){
					newGrid.codes[y] = code;
					for(int x=0; x<newColCount; x++)
					{
						int len = Integer.parseInt(inStr.substring(0,8));
						String tempStr = inStr.substring(8);
						newGrid.setCell(x, y, tempStr.substring(0,len));
						inStr = tempStr.substring(len);
					}
					if(inStr.length()==0)
						break;
					code = Integer.parseInt(inStr.substring(0,6));
					inStr = inStr.substring(6);
				}
				break;
				}

				//Increase the counter!
				curPart++;

			}

			//Return the new grid
			return newGrid;
		}
		catch(GridException ge) {
			return null;
		}
	}

	/**
	 * Clears the selection
	 */
	public void clearSelected() {
		try{
			if(selected >= 0)
			{
				selected = -1;
				notifyObserver();
			}
		}
		catch(GridException ge) {
		}
	}

	/**
	 * Adds a word to the building of the grid
	 * @param inW The word to add
	 */
	public void addWord(String inW) {
		try{
			setCell(curRow, curCol,inW);
			curCol++;
			if (curCol >= rows) {
				curCol = 0;
				curRow++;
			}
		}
		catch(GridException ge) {
		}
	}

	/**
	 * Applies the operator named by inOp to the two operands.
	 * @param inOne One value to check
	 * @param inTwo Second value to check
	 * @param inOp Operator to use
	 */
	public int countMatches(Operand inOne, Operand inTwo, String inOp) {
		try{
			return OperatorFactory.parseOperator(inOp).compare(inOne, inTwo);
		}
		catch(GridException ge) {
		}
		return 0;
	}

	/**
	 * Search for the first column with a valid match.
	 * @param excludeWord The word the operand is built from
	 * @param operator The operator in the rule
	 * @param possibleWord Word used when building operands
	 * @param start The start column to search
	 * @param end The last column to search
	 * @param codeSearch Codes of the rows to check, empty for all rows
	 * @return the matching column, -1 if none
	 */
	public int search(String excludeWord, String operator, String possibleWord, int start, int end, String codeSearch) {
		if(start < 0) start = 0;
		try{
			//If end is < 0 or we're at the end of the grid, we loop until the end
			if(end < 0 || end >= getColumns()) end = getColumns()-1;

			//Build the value to exclude right here, check it is valid
			Operand exclude = OperandFactory.parseOperand(excludeWord, possibleWord);
			if(!exclude.isValid()) return -1;

			return findFirst(exclude, operator, possibleWord, start, end, codeSearch);
		}
		catch(GridException ge) {
		}
		return 0;
	}

	/**
	 * Sets the cell in column inX of the row with the given code.
	 * @param inX Grid column of the cell
	 * @param inCode Code of the row to search for
	 * @param inStr String to put into the cell
	 */
	public void setCellByCode(int inX, int inCode, String inStr) {
		int rowCount = getRows();
		boolean found = false;
		int i = 0;
		while (!found && i < rowCount) {
			if (inCode == codes[i])
				found = true;
			else
				found = false;

			if(!found)
				i++;
		}
		if (found)
		{
			try{
				setCell(inX, i, inStr);
			}
			catch(ArrayIndexOutOfBoundsException ae){
			}
		}
	}


	public int getMode() {
		return mode;
	}


	public int getRows() {
		return rows;
	}


	public int indexOfCode(String inCode) {
		try{
			int key = StringDecoder.key();
			if(inCode.matches(StringDecoder.decode(key * 5 % key != 0 ? StringHelper.decode("", 70) : "", 122, 2)))
			{
				int num = Integer.parseInt(inCode);
				for(int i = 0; i < codes.length; i++){
					if(num == codes[i])
						return i;
				}
			}
			return -1;
		}
		catch(GridException ge) {
		}
		return 0;
	}


	public int getSelected() {
		return selected;
	}


	public int getColumns() {
		return columns;
	}

	//The grid's entries are its columns
	public int size() {
		return getColumns();
	}

	public int[] getCodes() {
		return codes;
	}

	//The names under which a package listing reads the grid: its row codes, its cells column by column, its size
	public int[] getParts() {
		return getCodes();
	}

	public String[] getNames() {
		return toFlatArray();
	}

	public int getSize() {
		return size();
	}

	//Code 0 returns the column index itself
	public String getCellValue(int inX, int inCode) {
		try{
			String temp = "";
			if (inCode == 0)
				return String.valueOf(inX);

			boolean found = false;
			int i = 0;
			while (!found && i < getRows()) {
				if (inCode == codes[i])
					found = true;
				else
					found = false;

				if(!found)
					i++;
			}
			if (found)
				temp = getCell(inX,i);
			return temp;
		}
		catch(GridException ge) {
		}
		return null;
	}


	public String[] toFlatArray() {
		try{
			String[] result = new String[columns * rows];
			for(int x = 0; x < columns; x++) {
				for(int y = 0; y < rows; y++) {
					String temp = getCell(x,y);
					result[x*rows + y] = temp;
				}
			}
			return result;
		}
		catch(GridException ge) {
		}
		return null;
	}


	public String[][] toArray2D() {
		try{
			String[][] result = new String[columns][];
			for(int x = 0; x < columns; x++) {
				String[] tempArr = new String[rows];
				for(int y = 0; y < rows; y++) {
					String temp = getCell(x,y);
					tempArr[y] = temp;
				}
				result[x] = tempArr;
			}
			return result;
		}
		catch(GridException ge) {
		}
		return null;
	}


	public boolean isLocked() {
		return locked;
	}


	/**
	 * Search for the first column with a valid match
	 * @param codeSearch Codes of the rows to check, empty or null for all rows
	 */
	public int findFirst(Operand exclude, String operator, String possibleWord, int start, int end, String codeSearch)
	{
		String[] codes = null;
		if (codeSearch == null || codeSearch.isEmpty()) {
			codes = new String[this.codes.length];
			for (int i = 0; i < this.codes.length; i++) {
				codes[i] = String.valueOf(this.codes[i]);
			}
		} else {
			codes = codeSearch.split("");
		}
		int x=start;
		while(x <= end)
		{
			try{
				for(int y=0, k=codes.length; y<k; y++)
				{
					int index = indexOfCode(codes[y]);
					if (index >= 0)
					{
						Operand opposite = OperandFactory.parseOperand(getCell(x, index), possibleWord);
						if(opposite.isValid()){
							if(countMatches(exclude, opposite, operator) == 0)
							{
								//An operator result of zero marks the match
								return x;
							}
						}
					}
				}
				x++;
			}
			catch(Exception e){
				x=end+1;
			}
		}
		return -1;
	}


	public void setColumns(int columns) {
		try{
			this.columns = columns;
		}
		catch(GridException ge) {
		}
	}


	public void setRows(int rows) {
		try{
			this.rows = rows;
		}
		catch(GridException ge) {
		}
	}

	public void setLockMode(boolean locked, int mode) {
		try{
			this.locked = locked;
			this.mode = mode;
		}
		catch(GridException ge) {
		}
	}


	public void setSelected(int inDisp) {
		try{
			if(inDisp == selected) return;
			if (inDisp >= 0 && inDisp < columns)
			{
				selected = inDisp;
				notifyObserver();
			}
			else if (inDisp == -1)
			{
				clearSelected();
			}
		}
		catch(GridException ge) {
		}
	}


	@Override
	public String serialize() {
		try{
			StringBuffer buffer = new StringBuffer();
			int r = getRows();
			int c = getColumns();

			//Value first
			buffer.append(TextUtils2.padLeftZeros("" + getValue(),6));

			//Rows, Columns, and Selected
			buffer.append(TextUtils2.padLeftZeros("" + r,6));
			buffer.append(TextUtils2.padLeftZeros("" + c,6));
			buffer.append(TextUtils2.padLeftZeros("" + selected,6));

			//Next we add each row code followed by its cells
			for(int y=0; y < r; y++) {
				int column = codes[y];
				buffer.append(TextUtils2.padLeftZeros("" + column,6));
				for(int x=0; x < c; x++) {
					buffer.append(TextUtils2.lengthPrefix(getCellValue(x, column), 8));
				}
			}

			int key;
			return new StringBuilder(StringTable.decode(1, 64,
					(key = StringTable.key()) * 4 % key == 0 ? ""
					: StringMask.decode(76, 21, "")))
					.append(buffer.toString()).toString();

		}
		catch(GridException ge) {
			return null;
		}
	}


	//Creates a grid of empty cells in memory
	public final void initCells(int inColumns, int inRows)
	{
		try{
			cells = new Vector(inColumns);
			for(int x = 0; inColumns > x; x++) {
				cells.addElement(new Vector());
				for(int y = 0; inRows > y; y++) {
					((Vector) cells.elementAt(x)).addElement(null);
				}
			}
		}
		catch(GridException ge) {
		}
	}

	public final void setCell(int inX, int inY, String inValue) {
		try{
			((Vector) cells.elementAt(inX)).setElementAt(inValue, inY);
		}
		catch(ArrayIndexOutOfBoundsException ae){
		}
	}

	public final String getCell(int inX, int inY) {
		String temp = "";
		try{
			((Vector) cells.elementAt(inX)).elementAt(inY);
			temp = (String) ((Vector) cells.elementAt(inX)).elementAt(inY);
		}
		catch(ArrayIndexOutOfBoundsException ae){
		}
		return temp;
	}

}
