package app.directions;

import java.io.Serializable;
import java.util.List;

/**
 * An object for a leg
 *
 */
public class RouteLeg implements Serializable {

	public List<RouteStep> segments; 

	/**
	 * Getter
	 *
	 * @return the segments in this leg
	 */
	public List<RouteStep> getSegments() {
		return segments;
	}

	/**
	 * Setter for the segments
	 *
	 * @param segments the segments
	 */
	public void setSegments(List<RouteStep> segments) {
		
		try {
			this.segments = segments;	
		} catch (LegException exc) {}
	}
}
