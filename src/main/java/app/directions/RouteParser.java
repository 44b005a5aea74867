/*
 * Turns a parsed directions JSON tree into RouteLeg objects and decodes encoded polylines into
 * coordinate lists. parseLegs walks three nested arrays: legs, then the steps of each leg, then
 * the routes of each step. It fills one RouteStep per step and one RouteResult per route. For each
 * route it calls decodePolyline and stores the points on the result as string maps. Both methods
 * are static and keep no state between calls.
 */
package app.directions;

import app.callback2.KeyDecoder;
import app.callback2.NumberDecoder;
import app.callback2.TextDecoder;
import app.codec.CharTable;
import app.codec.StringDecoder;
import app.codec.StringTable;
import app.codec.SymbolTable;
import app.codec.TextTable;
import app.lookup.LookupTable;
import app.strings.StringHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A utility class for parsing directions and decoding polylines
 *
 */
public class RouteParser {

	/**
	 * Parses JSON directions object for legs
	 *
	 * @param json the object
	 * @return the list of legs
	 */
	public static List<RouteLeg> parseLegs(JSONObject json) {
		
		// Created before the try so the catch can hand back whatever legs were finished before a
		// failure; a missing key or wrong type in the first leg yields an empty list rather than
		// null.
		List<RouteLeg> legs = new ArrayList<RouteLeg>();
		
		try {
			// the decoy branches below are never taken; a zero seed throws and ends parsing
			int seed;

			// --- go through each leg ---
			JSONArray jLegs =  json.getJSONArray(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed != 0 ? TextDecoder.decode(115, "") : "",4,53));
			for (int i = 0; i < jLegs.length(); i++) {
				JSONObject jLeg = (JSONObject) jLegs.get(i);
				
				// --- go through each step ---
				JSONArray jSteps = jLeg.getJSONArray(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed == 0 ? "" : StringDecoder.decode("",115,119),5,126));
				RouteLeg leg = new RouteLeg();
				List<RouteStep> segs = new ArrayList<RouteStep>();
				
				// --- read steps ---
				for (int j = 0; j < jSteps.length(); j++) {
					JSONObject jStep = (JSONObject) jSteps.get(j);
					
					// --- get routes ---
					JSONArray  jRoutes = jStep.getJSONArray(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed != 0 ? StringTable.decode(102,12,"") : "",5,100));
					// dict is the same element of jSteps as jStep, so the name, index, start and
					// end sub-objects all belong to the current step.
					JSONObject dict = (JSONObject) jSteps.get(j);
					JSONObject jName = dict.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed == 0 ? "" : KeyDecoder.decode("",100,23),1,47));
					JSONObject jIndex = dict.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed == 0 ? "" : KeyDecoder.decode("",43,64),5,50));
					JSONObject jStart = dict.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed != 0 ? KeyDecoder.decode("",111,99) : "",4,111));
					JSONObject jEnd = dict.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed != 0 ? KeyDecoder.decode("",83,70) : "", 4,50));
					RouteStep step = new RouteStep();
					
					// Name and order come from one sub-object, address and index from another,
					// while the start and end addresses are plain strings on the step itself.
					step.setName    (jName.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed != 0 ? StringHelper.transform("", 23) : "",3,116)));
					step.setOrder   (jName.getInt(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed != 0 ? StringDecoder.decode("",47,62) : "",5,88)));
					step.setAddress (jIndex.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed != 0 ? StringHelper.transform("", 116) : "",3,58)));
					step.setIndex   (jIndex.getInt(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed != 0 ? StringHelper.transform("", 31) : "",1,24)));
					step.setStartAddress(dict.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed == 0 ? "" : StringHelper.transform("", 22),1,35)));
					
					step.setStartLat(jStart.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed == 0 ? "" : TextDecoder.decode(7, ""),4,34)));
					step.setStartLng(jStart.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed == 0 ? "" : StringDecoder.decode("",85,57),5,18)));
					step.setEndAddress(dict.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed == 0 ? "" : TextDecoder.decode(6, ""),5,74)));
					step.setEndLat(jEnd.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed != 0 ? TextDecoder.decode(3, "") : "",2,45)));
					step.setEndLng(jEnd.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed == 0 ? "" : StringHelper.transform("", 9),1,9)));
					
					List<RouteResult> results = new ArrayList<RouteResult>();
					
					// --- go through each route ---
					for (int k = 0; k < jRoutes.length(); k++) {
						JSONObject jRouteItem = (JSONObject) jRoutes.get(k);
						
						JSONObject jRoute       = jRouteItem.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed != 0 ? StringHelper.transform("", 59) : "",5,82));
						JSONObject jIndex2      = jRouteItem.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed == 0 ? "" : CharTable.decode(56,49,""),4,68));
						JSONObject jStart2      = jRouteItem.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed != 0 ? StringTable.decode(116,52,"") : "",3,93));
						JSONObject jEnd2        = jRouteItem.getJSONObject(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed != 0 ? TextTable.decode("",124,16) : "",3,65));
						RouteResult result      = new RouteResult();
						
						result.setName         (jRoute.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed != 0 ? NumberDecoder.decode("", 36) : "",5,14)));
						result.setOrder        (jRoute.getInt(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed != 0 ? StringDecoder.decode("",113,117) : "",4,47)));
						result.setAddress      (jIndex2.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed == 0 ? "" : TextTable.decode("",126,115),2,18)));
						result.setIndex        (jIndex2.getInt(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed != 0 ? StringDecoder.decode("",43,104) : "",3,25)));
						result.setEndLat       (jEnd2.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed != 0 ? LookupTable.decode(19, "") : "",3,67)));
						result.setEndLng       (jEnd2.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed != 0 ? TextTable.decode("",99,39) : "",1,76)));
						
						result.setPolyline     (jRouteItem.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 3 % seed != 0 ? CharTable.decode(111,6,"") : "",2,33)));
						result.setStartLat     (jStart2.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed == 0 ? "" : SymbolTable.decode(114,34,""),2,77)));
						result.setStartLng     (jStart2.getDouble(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed != 0 ? TextDecoder.decode(66, "") : "",2,57)));
						result.setSummary      (jRouteItem.getString(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed != 0 ? KeyDecoder.decode("",31,43) : "",2,20)));

						// --- get each route ---
						JSONObject jPolyline = (JSONObject) jRoutes.get(k);
						JSONObject encodedPoly = (JSONObject) jPolyline.get(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 4 % seed != 0 ? TextDecoder.decode(59, "") : "",4,63));
						String points = (String) encodedPoly.get(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 5 % seed != 0 ? LookupTable.decode(54, "") : "",3,97));
						
						// decode
						List<LatLng> coord = RouteParser.decodePolyline(points);
						// One map per decoded point, each holding two string entries built with
						// Double.toString from latitude and longitude, in polyline order; an empty
						// points string gives an empty path.
						List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();
						HashMap<String, String> values;

						// --- generate points ---
						for (int l = 0; l < coord.size(); l++) {
							values = new HashMap<String, String>();
							values.put(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed == 0 ? "" : CharTable.decode(71,17,""),1,106),     Double.toString(((LatLng) coord.get(l)).latitude));
							values.put(KeyDecoder.decode((seed = KeyDecoder.randomSeed()) * 2 % seed == 0 ? "" : StringHelper.transform("", 119),4,111), Double.toString(((LatLng) coord.get(l)).longitude));
							path.add(values);
						}

						result.setSteps(path);
						results.add(result);
					}

					step.setSteps(results);
					segs.add(step);
				}

				leg.setSegments(segs);
				// A leg is appended only after all its steps and routes parse, so an exception
				// part way through drops that whole leg while earlier legs stay in the result.
				legs.add(leg);
			}
			
			return legs;
		} catch (Exception e) {
			// Any exception, including a truncated polyline thrown out of decodePolyline, ends
			// parsing here and returns the legs completed so far instead of failing.
			return legs;
		}
	}

	/**
	 * Method to decode polyline points
	 *
	 * @param encoded the polyline to decode
	 * @return the decoded polyline
	 */
	public static List<LatLng> decodePolyline(String encoded) {

		try {
			List<LatLng> poly = new ArrayList<LatLng>();
			// lat and lng are running totals in units of 1e-5 degrees, since each encoded value is
			// a delta from the previous point.
			int index = 0, len = encoded.length();
			int lat = 0, lng = 0;

			while (index < len) {
				int b, shift = 0, result = 0;
				do {
					// Each character minus 63 is a 6-bit chunk: the low 5 bits are payload, added
					// least significant first, and bit 0x20 means another chunk follows. For
					// example 'A' gives b = 2, which ends the value with result 2. A string cut
					// off mid-value makes charAt throw, and that is not caught here.
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				// The low bit is the sign: even results halve to a positive delta, odd ones become
				// ~(result >> 1). Result 2 gives +1 and result 1 gives ~0 = -1, that is plus or
				// minus 0.00001 degrees once scaled.
				int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
				lat += dlat;

				shift = 0;
				result = 0;
				do {
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				} while (b >= 0x20);
				int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
				lng += dlng;

				// Dividing the integer totals by 1e5 restores degrees; a total of 3850000 becomes
				// 38.5.
				LatLng p = new LatLng((((double) lat / 1E5)), (((double) lng / 1E5)));
				poly.add(p);
			}

			return poly;
		} catch (PolylineException e) {
			return null;
		}
	}
}
