package app.directions;

import java.util.List;

/**
 * An object for a step
 *
 */
public class RouteStep extends RoutePoints {

	public String startAddress; // starting point address
	public String endAddress;   // end result address
	public List<RouteResult> steps;

	/**
	 * Getter for the end address
	 *
	 * @return the end address
	 */
	public String getEndAddress() {
		return endAddress;
	}

	/**
	 * Getter for the start address
	 *
	 * @return the start address
	 */
	public String getStartAddress() {
		return startAddress;
	}

	/**
	 * Getter for all the steps within one segment
	 *
	 * @return the steps for one segment
	 */
	public List<RouteResult> getSteps() {
		return steps;
	}

	/**
	 * Setter for end address
	 *
	 * @param endAddress the new address
	 */
	public void setEndAddress(String endAddress) {
		
		try {
			this.endAddress = endAddress;	
		} catch (StepException exc) {}
	}

	/**
	 * Setter for start address
	 *
	 * @param startAddress the address
	 */
	public void setStartAddress(String startAddress) {
		
		try {
			this.startAddress = startAddress;	
		} catch (StepException exc) {}
	}

	/**
	 * Setter for all the steps in one segment
	 *
	 * @param steps the steps within this segment
	 */
	public void setSteps(List<RouteResult> steps) {
		
		try {
			this.steps = steps;	
		} catch (StepException exc) {}
	}
}
