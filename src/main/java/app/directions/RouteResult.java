/*
 * Extends RoutePoints with a route's steps, summary text and polyline string, and redirects the
 * start coordinates to its own fields.
 */
package app.directions;

import java.util.HashMap;
import java.util.List;

public class RouteResult extends RoutePoints {
    /**
     * Each step is a string-to-string map; the list is null until setSteps.
     */
    public List<HashMap<String, String>> steps;
    public String summary;
    public double startLatitude;
	public double startLongitude;
    public String polyline;

    @Override
    public double getStartLat()
    {
    	// On a RouteResult, setStartLat(10) followed by getStartLat() gives 10, while the
    	// inherited startLat field stays 0.0. End coordinates still use the inherited fields.
    	return startLatitude;
    }

    @Override
    public double getStartLng() {
    	return startLongitude;
    }

    @Override
	public void setStartLat(double startLatitude) {
		try {
			this.startLatitude = startLatitude;
		} catch (RouteException2 e) {
		}
	}
	
	@Override
	public void setStartLng(double startLongitude) {
		try {
			this.startLongitude = startLongitude;
		} catch (RouteException2 e) {
		}
	}	

    public List<HashMap<String, String>> getSteps() {
		return steps;
	}

	public void setPolyline(String polyline) {
        try {
            this.polyline = polyline;
        } catch (RouteException2 e) {
        }
    }

	public void setSteps(List<HashMap<String, String>> steps) {
		try {
			this.steps = steps;
		} catch (RouteException2 e) {
		}
	}

	public void setSummary(String summary) {
		try {
			this.summary = summary;
		} catch (RouteException2 e) {
		}
	}
}
