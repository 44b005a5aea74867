/*
 * A configurable map component that draws markers, routes and a centre point on a map view. It
 * chooses a delegate once in the constructor and sends every later map operation to it.
 * updateMapSettings sets the map type and zoom, then adds markers, then routes, then the centre.
 * Each value is read from the component's configuration attributes and expanded with
 * MessageFormatter, either once or once per ConfigurationCursor row. Marker updates can start
 * MapDataTask, which hands the marker label to the application on the UI thread.
 */
package app.map.ui;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import cipher.StringTableGA;
import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableG;
import codec.StringTableJ;
import codec.StringTableM;
import encoding.NumberDecoder;
import encoding.StringDecoderB;
import encoding.StringDecoderE;
import app.strings.StringHelper;

import java.util.Iterator;

import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.ColorParser;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import m0.b.s1.e.callback.StatusListener;
import app.core2.AppApplication;
import app.directions.DirectionsRequest;
import app.directions.MarkerInfo;
import m0.b.parser.ExpressionParser;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.ui.component.ComponentBase;
import app.ui.expr.MessageFormatter;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTMapMarker;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationElementVTMapRoute;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTMap;

public class MapComponent extends ComponentBase implements StatusListener {

	/**
	 * The delegate that receives every map call in this class; it is set only in the constructor
	 * and is a GoogleMapDelegate exactly when useDefaultMap is true.
	 */
	public MapView mapDelegate;

	/**
	 * Decides the delegate type; applyContext relies on it being false only when mapDelegate is a
	 * NullMapView, so the two must be kept in step.
	 */
	public boolean useDefaultMap = false;

	/**
	 * Shared by all instances; it stays at -1 until the first constructor runs and is then used as
	 * the requested size of every icon bitmap.
	 */
	public static int iconWidth = -1;

	public static int iconHeight = -1;


	/**
	 * The activity must be set before getActivity() is used to get the PackageManager.
	 */
	public MapComponent(VTCommonActivity commonActivity) {

		super();

		// Icon size shared by all map instances, computed once from the screen size.
		if (iconHeight <= 0 || iconWidth <= 0) {
			// The icon is a fixed fraction of the screen size: if getScreenSize returned 1080,
			// then 1080 * 0.07 = 75.6 and the int cast gives 75 for both width and height.
			float sizeValue = 0.07f;
			iconWidth = iconHeight = (int) (ActivityUtils.getScreenSize(commonActivity) * sizeValue);
		}

		// setActivity has to come before getActivity() on the next lines, or there would be no
		// activity to get a PackageManager from.
		setActivity(commonActivity);

		PackageManager pm = getActivity().getPackageManager();

		int seed1 = StringTableM.seed();
		// Inverts hasSystemFeature, so lacksFeature is true when the device does not report the
		// feature named by the decoded key; both delegates get this flag.
		boolean lacksFeature = !pm.hasSystemFeature(StringTableM.decode(65, 1, seed1 * 3 % seed1 == 0 ? "" : StringTableJ.decode("", 42, 6)));

		String rawValue = ServiceRegistry.getConfiguration().getMapProvider();
		int seed2 = StringTableM.seed();
		// The configured map provider is compared without regard to case; a match selects
		// NullMapView, and any other value selects GoogleMapDelegate.
		useDefaultMap = !rawValue.equalsIgnoreCase(StringTableM.decode(90, 3, seed2 * 2 % seed2 == 0 ? "" : StringTableJ.decode("", 78, 63)));
		mapDelegate = useDefaultMap ? new GoogleMapDelegate(this, lacksFeature) : new NullMapView(this, lacksFeature);
	}

	/**
	 * Handles a named action and returns true only when one of the branches below took it. It
	 * returns false for an unknown action or when a CameraException is caught.
	 */
	@Override
	public boolean supportsAction(String action) {

		try {

			// Runs for every action, before the branch is chosen, so the display and state flags
			// tested below reflect this action.
			applyStateAttribute(action);

			if (hasDisplayFlag()) {
				// On display the delegate is cleared before settings are applied again, so markers
				// and routes are not added on top of the old ones.
				mapDelegate.reset();
				updateComponentAttributes();
				updateMapSettings();

				// Layout is requested only for auto-sized components, because their measured size
				// can change when the map's attributes are refreshed.
				if (isAutoSize()) {
					getView().requestLayout();
					getView().invalidate();
				}
			} else if (hasStateFlag()) {
				applyParentState();

			} else {
				int seed1 = StringTableM.seed();
				// Compares the action to a key string without regard to case; a match reloads
				// markers, routes and centre but keeps the current map type and zoom.
				if (action.equalsIgnoreCase(StringTableM.decode(76, 1, seed1 * 3 % seed1 == 0 ? "" : StringTableA.decode(32, 118, "")))) {

					reloadMap();
				} else {
					int seed2 = StringTableM.seed();
					if (StringTableM.decode(40, 4, seed2 * 2 % seed2 == 0 ? "" : StringTableG.decode(88, 53, "")).equalsIgnoreCase(action)) {

						applyOnCallEffect();
					} else {
						return false;
					}
				}
			}
			// Reached by each branch that handled the action; the only branch that returns false
			// is the one for an unrecognised action.
			return true;
		} catch (CameraException wex) {
		}
		return false;
	}

	@Override
	public boolean isDynamic() {
		return true;
	}

	/**
	 * Applies the map settings again, then installs an info-window adapter built from the
	 * activity's layout inflater.
	 */
	@Override
	public void onReset() {
		try {
			updateMapSettings();
			mapDelegate.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getActivity().getLayoutInflater()));
		} catch (CameraException wex) {

		}
	}

	/**
	 * Returns null rather than throwing when the delegate raises a CameraException.
	 */
	@Override
	public View getView() {
		try {

			return mapDelegate.getView();
		} catch (CameraException wex) {
		}

		return null;
	}

	/**
	 * Returns null for null or empty input, for input that does not split into exactly two parts,
	 * and for parts that do not parse as numbers.
	 */
	public final LatLng parseLatLng(String rawValue) {

		if ((rawValue == null) || (rawValue.equals(""))) {
			return null;
		}

		LatLng latLng = null;
		rawValue = rawValue.replace("", "");
		rawValue = rawValue.replace("", "");
		String parts[] = rawValue.split("");
		if (parts.length != 2) {
			return null;
		}

		try {
			// Float.parseFloat parses each coordinate as a float before it is widened to double,
			// so the coordinates keep only float precision.
			double latitude = Float.parseFloat(parts[0]);
			double longitude = Float.parseFloat(parts[1]);
			latLng = new LatLng(latitude, longitude);
		} catch (NumberFormatException nfe) {
			int seed1 = StringDecoder.seed();
			StringDecoder.decode(seed1 * 2 % seed1 == 0 ? "" : NumberDecoder.decode("", 4), 15, 3);
			int seed2 = StringDecoder.seed();
			StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringDecoderB.decode("", 126, 42), 29, 5);
		}
		return latLng;
	}

	/**
	 * Called with a marker's info. The icon size is stored in Preferences only when both width and
	 * height are non-negative. Markers from addMarkers' single-element branch use -1 and are
	 * skipped here; cursor markers carry a parsed count and a row index.
	 */
	@Override
	public void onUpdate(MarkerInfo markerInfo) {

		try {
			int width = markerInfo.getIconWidth();
			int height = markerInfo.getIconHeight();

			if (width >= 0 && height >= 0) {
				int seed1 = StringTableG.seed();
				StringTableG.decode(76, 4, seed1 * 4 % seed1 == 0 ? "" : StringHelper.transform("", 35));
				int seed2 = StringTableG.seed();
				String sizePrefix = StringTableG.decode(33, 3, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 120, 39));
				int seed3 = StringTableG.seed();
				String s = sizePrefix + width + StringTableG.decode(90, 2, seed3 * 3 % seed3 == 0 ? "" : NumberDecoder.decode("", 81)) + height;
				// Stores width and height for the selected marker; the concatenated string built
				// above is not passed in.
				Preferences.getInstance().setSelectedMarker(getContext(), width, height);
			}

			String name = markerInfo.getLabel();
			int seed4 = StringTableG.seed();
			StringTableG.decode(116, 2, seed4 * 5 % seed4 == 0 ? "" : StringTableG.decode(114, 20, ""));
			int seed5 = StringTableG.seed();
			String sharedPrefsMarker = StringTableG.decode(108, 3, seed5 * 2 % seed5 == 0 ? "" : StringTableJ.decode("", 89, 15)) + name;
			// The background task runs only for a non-null, non-empty label; that label becomes
			// params[0] in MapDataTask.doInBackground.
			if ((name != null) && (!name.equals(""))) {
				int seed6 = StringTableG.seed();
				StringTableG.decode(113, 2, seed6 * 3 % seed6 == 0 ? "" : StringTableJ.decode("", 23, 98));
				int seed7 = StringTableG.seed();
				StringTableG.decode(25, 3, seed7 * 4 % seed7 == 0 ? "" : StringTableM.decode(3, 15, ""));
				MapDataTask mapDataTask = new MapDataTask();
				mapDataTask.execute(name);
			}
		} catch (CameraException wex) {
		}
	}

	/**
	 * Compares the value without regard to case against four keys in this order: hybrid, normal,
	 * satellite, terrain. The first match wins, and MAP_TYPE_NONE is returned when none matches. A
	 * null argument is not guarded and fails on the first comparison.
	 */
	public final int parseMapType(String rawValue) {

		try {
			int seed1 = StringTableGA.seed();
			if (rawValue.equalsIgnoreCase(StringTableGA.decode(3, seed1 * 4 % seed1 == 0 ? "" : StringDecoderB.decode("", 26, 79)))) {
				return GoogleMap.MAP_TYPE_HYBRID;
			}
			int seed2 = StringTableGA.seed();
			if (rawValue.equalsIgnoreCase(StringTableGA.decode(1, seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decode("", 124, 104)))) {
				return GoogleMap.MAP_TYPE_NORMAL;
			}
			int seed3 = StringTableGA.seed();
			if (rawValue.equalsIgnoreCase(StringTableGA.decode(5, seed3 * 2 % seed3 == 0 ? "" : StringTableJ.decode("", 126, 9)))) {
				return GoogleMap.MAP_TYPE_SATELLITE;
			}
			int seed4 = StringTableGA.seed();
			if (rawValue.equalsIgnoreCase(StringTableGA.decode(3, seed4 * 4 % seed4 == 0 ? "" : StringTableM.decode(53, 72, "")))) {
				return GoogleMap.MAP_TYPE_TERRAIN;
			}
		} catch (CameraException wex) {
		}
		return GoogleMap.MAP_TYPE_NONE;
	}

	/**
	 * Copies one attribute from the parent's component into this component when the parent defines
	 * it, then applies alignment, size, layout, transform, visibility and padding in that order.
	 */
	public final void updateComponentAttributes() {

		try {

			ConfigurationVisualComponent visualComponent = this.getParent().getComponent2();

			int seed1 = StringTableGA.seed();
			String attrValue = visualComponent.getAttribute(StringTableGA.decode(3, seed1 * 2 % seed1 == 0 ? "" : StringTableJ.decode("", 117, 117)));

			int seed2 = StringTableGA.seed();
			StringTableGA.decode(1, seed2 * 4 % seed2 == 0 ? "" : NumberDecoder.decode("", 96));
			int seed3 = StringTableGA.seed();
			String currentValue = this.component.getAttribute(StringTableGA.decode(3, seed3 * 3 % seed3 == 0 ? "" : StringTableA.decode(75, 42, "")));
			int seed4 = StringTableGA.seed();
			String attributeValue = currentValue + StringTableGA.decode(3, seed4 * 4 % seed4 == 0 ? "" : StringTableM.decode(7, 30, "")) + attrValue;
			// The copy is skipped when the parent attribute is null, so the component keeps its
			// own value.
			if (attrValue != null) {
				ConfigurationVisualComponent component = this.component;
				int seed5 = StringTableGA.seed();
				component.putAttribute(StringTableGA.decode(4, seed5 * 2 % seed5 == 0 ? "" : StringTableGA.decode(86, "")), attrValue);
			}

			applyInnerAlignment();
			applyVerticalAlignment();

			if (getEnvironment() != null) {
				int seed6 = StringTableGA.seed();
				StringTableGA.decode(2, seed6 * 2 % seed6 == 0 ? "" : StringTableG.decode(25, 57, ""));
				int seed7 = StringTableGA.seed();
				String parentPrefsMarker = StringTableGA.decode(5, seed7 * 4 % seed7 == 0 ? "" : StringTableA.decode(81, 38, "")) + getEnvironment().getName();
			}

			applyWidth();
			applyHeight();
			applyLayoutAttributes();
			applyTransform();
			applyVisibility();
			applyPadding();
		} catch (CameraException wex) {
		}
	}

	/**
	 * Unlike most methods here it has no CameraException handler, so such an exception reaches the
	 * caller. The type is set first, then the zoom, and then markers, routes and the centre are
	 * added.
	 */
	public final void updateMapSettings() {

		ConfigurationVisualComponentVTMap component = (ConfigurationVisualComponentVTMap) getComponent2();

		int seed1 = StringDecoderE.seed();
		String zoom = MessageFormatter.formatPlain(getContext(), component.getAttribute(StringDecoderE.decode(5, seed1 * 4 % seed1 == 0 ? "" : StringTableG.decode(116, 63, ""))), null);
		int seed2 = StringDecoderE.seed();
		String mapType = MessageFormatter.formatPlain(getContext(), component.getAttribute(StringDecoderE.decode(1, seed2 * 4 % seed2 == 0 ? "" : StringHelper.transform("", 78))), null);

		mapDelegate.setMapType(parseMapType(mapType));
		try {
			// If the zoom text does not parse, NumberFormatException is caught and the delegate
			// keeps its previous zoom, while markers, routes and the centre are still added.
			mapDelegate.setZoom(Float.parseFloat(zoom));
		} catch (NumberFormatException nfe) {
			int seed3 = StringDecoderE.seed();
			StringDecoderE.decode(4, seed3 * 3 % seed3 == 0 ? "" : StringDecoderE.decode(78, ""));
			int seed4 = StringDecoderE.seed();
			StringDecoderE.decode(4, seed4 * 4 % seed4 == 0 ? "" : StringTableG.decode(96, 108, ""));
		}

		addMarkers();
		addRoutes();
		updateMapCenter();
	}

	/**
	 * Runs the base class and refreshes attributes. For the NullMapView delegate it then resets
	 * the settings and disposes the view.
	 */
	@Override
	public void applyContext(ConfigurationPage currentContext) {

		try {

			super.applyContext(currentContext);
			updateComponentAttributes();
			if (!useDefaultMap) {
				// onReset runs before dispose, so settings and the adapter are applied to the
				// NullMapView before it is disposed.
				onReset();
				((NullMapView) mapDelegate).dispose();
			}
		} catch (CameraException wex) {
		}
	}

	/**
	 * Centres the map only when the formatted position parses. It also adds a marker built with
	 * MarkerInfo(true) at that point, using the shared static icon size.
	 */
	public final void updateMapCenter() {

		try {

			ConfigurationVisualComponentVTMap component = (ConfigurationVisualComponentVTMap) getComponent2();
			int seed1 = StringTableA.seed();
			String mapCenterPos = MessageFormatter.formatPlain(getContext(), component.getAttribute(StringTableA.decode(3, 24, seed1 * 3 % seed1 == 0 ? "" : StringHelper.transform("", 18))), null);
			int seed2 = StringTableA.seed();
			String mapCenterIcon = MessageFormatter.formatPlain(getContext(), component.getAttribute(StringTableA.decode(3, 92, seed2 * 4 % seed2 == 0 ? "" : StringTableM.decode(46, 10, ""))), null);

			LatLng mapCenter = parseLatLng(mapCenterPos);
			if (mapCenter != null) {
				mapDelegate.setMapCenter(mapCenter);
				MarkerInfo markerInfo = new MarkerInfo(true);
				markerInfo.setPosition(mapCenter);
				markerInfo.setIcon(AppApplication.getInstance().getNetwork().getBitmap(mapCenterIcon, iconWidth, iconHeight, true));
				mapDelegate.addMarkerData(markerInfo);
			}
		} catch (CameraException wex) {
		}
	}

	/**
	 * Each marker element is handled in one of two ways. When the query attribute passes the test
	 * below, the element is repeated once per ConfigurationCursor row and its attributes are
	 * formatted with that row. Otherwise it is built once with no cursor. A marker is added only
	 * when its position parses.
	 */
	public final void addMarkers() {

		try {
			ConfigurationVisualComponentVTMap visualComponent = (ConfigurationVisualComponentVTMap) getComponent2();
			Iterator<ConfigurationElementVTMapMarker> iterator = visualComponent.getMarkerElements().iterator();

			while (iterator.hasNext()) {

				ConfigurationElementVTMapMarker configurationElement = (ConfigurationElementVTMapMarker) iterator.next();
				int seed1 = StringDecoderE.seed();
				String query = configurationElement.getAttribute(StringDecoderE.decode(4, seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decode("", 25, 15)));
				// This test chooses per-row expansion through a ConfigurationCursor; a null
				// attribute always leads to the single-marker branch.
				if (query != null && query.equalsIgnoreCase("")) {

					int seed2 = StringDecoderE.seed();
					// This local iconWidth hides the static field. It holds the parsed integer
					// given to ConfigurationCursor, and a missing or non-numeric attribute throws
					// NumberFormatException, which the CameraException handler does not catch.
					int iconWidth = Integer.parseInt(configurationElement.getAttribute(StringDecoderE.decode(5, seed2 * 2 % seed2 == 0 ? "" : StringDecoderE.decode(88, ""))));
					ConfigurationCursor configurationCursor = new ConfigurationCursor(getContext(), iconWidth);
					// The cursor is reset before the first moveNext so iteration starts at its
					// first row.
					configurationCursor.reset();

					// This local iconHeight hides the static field and counts cursor rows, skipped
					// rows included, so each marker gets the index of its row.
					int iconHeight = 0;

					while (configurationCursor.moveNext()) {

						String title;
						int seed3 = StringDecoderE.seed();
						String conditionAttribute = configurationElement.getAttribute(StringDecoderE.decode(1, seed3 * 4 % seed3 == 0 ? "" : StringTableM.decode(85, 56, "")));
						if (conditionAttribute != null && !conditionAttribute.equals("")) {
							boolean conditionRequires = ExpressionParser.evaluateToBoolean(MessageFormatter.formatPlain(getContext(), conditionAttribute, configurationCursor));
							// For a row whose condition is false the counter is still increased
							// before continue, so indices stay aligned with cursor rows: with rows
							// 0, 1 and 2 where row 1 fails, the markers get 0 and 2.
							if (!conditionRequires) {
								iconHeight++;
								continue;
							}
						}

						int seed4 = StringDecoderE.seed();
						String draggableAttr = configurationElement.getAttribute(StringDecoderE.decode(3, seed4 * 4 % seed4 == 0 ? "" : StringTableM.decode(27, 96, "")));
						// Stays null when no draggable expression is set, while the single-marker
						// branch below defaults to false; MarkerInfo sees the difference.
						Boolean draggable = null;

						if (draggableAttr != null && !draggableAttr.equals("")) {
							draggable = ExpressionParser.evaluateToBoolean(MessageFormatter.formatPlain(getContext(), draggableAttr, configurationCursor));
						}
						int seed5 = StringDecoderE.seed();
						String position = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(2, seed5 * 3 % seed5 == 0 ? "" : StringHelper.transform("", 78))), configurationCursor);
						int seed6 = StringDecoderE.seed();
						title = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(1, seed6 * 5 % seed6 == 0 ? "" : StringHelper.transform("", 7))), configurationCursor);
						int seed7 = StringDecoderE.seed();
						String snippetName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(3, seed7 * 5 % seed7 == 0 ? "" : StringTableM.decode(40, 92, ""))), configurationCursor);
						int seed8 = StringDecoderE.seed();
						Integer iconFillColor = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(3, seed8 * 2 % seed8 == 0 ? "" : StringDecoderE.decode(44, ""))), configurationCursor));
						int seed9 = StringDecoderE.seed();
						Integer iconStrokeColor = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(4, seed9 * 4 % seed9 == 0 ? "" : StringHelper.transform("", 93))), configurationCursor));
						int seed10 = StringDecoderE.seed();
						String iconName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(1, seed10 * 4 % seed10 == 0 ? "" : StringDecoderB.decode("", 64, 113))), configurationCursor);
						int seed11 = StringDecoderE.seed();
						String markerLabel = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(1, seed11 * 4 % seed11 == 0 ? "" : StringDecoderB.decode("", 14, 73))), configurationCursor);
						int seed12 = StringDecoderE.seed();
						String style = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(2, seed12 * 5 % seed12 == 0 ? "" : StringTableJ.decode("", 29, 72))), configurationCursor);
						// Colours that are missing or do not parse default to gray fill and white
						// stroke.
						if (iconFillColor == null) {
							iconFillColor = Color.GRAY;
						}
						if (iconStrokeColor == null) {
							iconStrokeColor = Color.WHITE;
						}

						// this.iconWidth and this.iconHeight reach the static screen-based size;
						// the plain names in this loop refer to the locals above.
						Bitmap iconBitmap = AppApplication.getInstance().getNetwork().getBitmap(iconName, this.iconWidth, this.iconHeight, true);

						LatLng latLng = parseLatLng(position);
						if (latLng != null) {
							MarkerInfo markerInfo = new MarkerInfo();
							markerInfo.setPosition(latLng);
							markerInfo.setTitle(title);
							markerInfo.setIcon(iconBitmap);
							markerInfo.setSnippet(snippetName);
							markerInfo.setFillColor(iconFillColor);
							markerInfo.setStrokeColor(iconStrokeColor);
							// Here the parsed cursor value and the row index are stored, not pixel
							// sizes; onUpdate treats any pair of non-negative values as a size to
							// save.
							markerInfo.setIconWidth(iconWidth);
							markerInfo.setIconHeight(iconHeight);
							markerInfo.setLabel(markerLabel);
							markerInfo.setDraggable(draggable);
							markerInfo.setStyle(style);

							mapDelegate.addMarkerData(markerInfo);
						}

						// Increased after every processed row, whether or not its position parsed.
						iconHeight++;
					}
				} else {
					int seed13 = StringDecoderE.seed();
					String conditionAttribute = configurationElement.getAttribute(StringDecoderE.decode(5, seed13 * 2 % seed13 == 0 ? "" : StringTableGA.decode(32, "")));
					// With no condition expression the marker is always drawn; the expression is
					// formatted with a null cursor, since there is no row.
					boolean conditionRequires = true;
					if (conditionAttribute != null && !conditionAttribute.equals("")) {
						conditionRequires = ExpressionParser.evaluateToBoolean(MessageFormatter.formatPlain(getContext(), conditionAttribute, null));
					}

					int seed14 = StringDecoderE.seed();
					String draggableAttr = configurationElement.getAttribute(StringDecoderE.decode(2, seed14 * 4 % seed14 == 0 ? "" : StringTableA.decode(79, 44, "")));
					Boolean draggable = false;
					if (draggableAttr != null && !draggableAttr.equals("")) {
						draggable = ExpressionParser.evaluateToBoolean(MessageFormatter.formatPlain(getContext(), draggableAttr, null));
					}

					if (conditionRequires) {
						int seed15 = StringDecoderE.seed();
						String position = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(4, seed15 * 3 % seed15 == 0 ? "" : StringTableGA.decode(126, ""))), null);
						int seed16 = StringDecoderE.seed();
						String title = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(3, seed16 * 3 % seed16 == 0 ? "" : StringTableGA.decode(83, ""))), null);
						int seed17 = StringDecoderE.seed();
						String snippetName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(3, seed17 * 2 % seed17 == 0 ? "" : StringHelper.transform("", 66))), null);
						int seed18 = StringDecoderE.seed();
						Integer iconFillColor = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(5, seed18 * 3 % seed18 == 0 ? "" : StringTableM.decode(54, 83, ""))), null));
						int seed19 = StringDecoderE.seed();
						Integer iconStrokeColor = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(1, seed19 * 5 % seed19 == 0 ? "" : StringHelper.transform("", 100))), null));
						int seed20 = StringDecoderE.seed();
						String iconName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(5, seed20 * 2 % seed20 == 0 ? "" : StringTableG.decode(48, 75, ""))), null);
						int seed21 = StringDecoderE.seed();
						String markerLabel = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(4, seed21 * 2 % seed21 == 0 ? "" : StringDecoder.decode("", 81, 40))), null);
						int seed22 = StringDecoderE.seed();
						String style = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringDecoderE.decode(5, seed22 * 4 % seed22 == 0 ? "" : StringHelper.transform("", 117))), null);

						if (iconFillColor == null) {
							iconFillColor = Color.GRAY;
						}

						if (iconStrokeColor == null) {
							iconStrokeColor = Color.WHITE;
						}

						Bitmap iconBitmap = AppApplication.getInstance().getNetwork().getBitmap(iconName, this.iconWidth, this.iconHeight, true);
						LatLng latLng = parseLatLng(position);
						if (latLng != null) {
							MarkerInfo markerInfo = new MarkerInfo();
							markerInfo.setPosition(latLng);
							markerInfo.setTitle(title);
							markerInfo.setIcon(iconBitmap);
							markerInfo.setSnippet(snippetName);
							markerInfo.setFillColor(iconFillColor);
							markerInfo.setStrokeColor(iconStrokeColor);
							// -1 marks this marker as having no stored size, so onUpdate does not
							// write it to Preferences.
							markerInfo.setIconWidth(-1);
							markerInfo.setIconHeight(-1);
							markerInfo.setLabel(markerLabel);
							markerInfo.setDraggable(draggable);
							markerInfo.setStyle(style);

							mapDelegate.addMarkerData(markerInfo);
						}
					}
				}
			}
		} catch (CameraException wex) {
		}
	}

	/**
	 * Routes work like markers: an element is repeated once per cursor row or built once. A
	 * DirectionsRequest is sent to the delegate only when its condition holds and both origin and
	 * destination parse.
	 */
	public final void addRoutes() {

		try {

			int seed1 = StringHelper.randomOneToSeventyFive();
			// The route name is resolved once before the loop, and every route loaded by this call
			// shares it.
			String routeName = ServiceRegistry.getTextResolver().substitute("", StringHelper.transform(seed1 * 2 % seed1 == 0 ? "" : StringTableA.decode(9, 43, ""), 2));
			ConfigurationVisualComponentVTMap component = (ConfigurationVisualComponentVTMap) getComponent2();
			Iterator<ConfigurationElementVTMapRoute> iterator = component.getRouteElements().iterator();

			while (iterator.hasNext()) {

				ConfigurationElementVTMapRoute configurationElement = (ConfigurationElementVTMapRoute) iterator.next();
				int seed2 = StringHelper.randomOneToSeventyFive();
				String query = configurationElement.getAttribute(StringHelper.transform(seed2 * 2 % seed2 == 0 ? "" : StringTableG.decode(87, 24, ""), 3));

				if (query != null && query.equalsIgnoreCase("")) {

					int seed3 = StringHelper.randomOneToSeventyFive();
					// A missing or non-numeric value throws NumberFormatException, which the
					// CameraException handler does not catch; the parsed number is passed to the
					// ConfigurationCursor constructor.
					int maxNumberResults = Integer.parseInt(configurationElement.getAttribute(StringHelper.transform(seed3 * 5 % seed3 == 0 ? "" : StringTableGA.decode(11, ""), 2)));
					ConfigurationCursor configurationCursor = new ConfigurationCursor(getContext(), maxNumberResults);
					configurationCursor.reset();

					while (configurationCursor.moveNext()) {

						int seed4 = StringHelper.randomOneToSeventyFive();
						String conditionAttr = configurationElement.getAttribute(StringHelper.transform(seed4 * 3 % seed4 == 0 ? "" : NumberDecoder.decode("", 26), 4));
						boolean conditionRequires = true;
						if (conditionAttr != null && !conditionAttr.equals("")) {
							conditionRequires = ExpressionParser.evaluateToBoolean(MessageFormatter.formatPlain(getContext(), conditionAttr, configurationCursor));
						}

						if (conditionRequires) {
							int seed5 = StringHelper.randomOneToSeventyFive();
							String origin = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed5 * 2 % seed5 == 0 ? "" : StringTableGA.decode(13, ""), 2)), configurationCursor);
							int seed6 = StringHelper.randomOneToSeventyFive();
							String destination = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed6 * 4 % seed6 == 0 ? "" : StringDecoderE.decode(16, ""), 2)), configurationCursor);

							int seed7 = StringHelper.randomOneToSeventyFive();
							String optimizedAttribute = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed7 * 5 % seed7 == 0 ? "" : StringTableGA.decode(72, ""), 1)), configurationCursor);
							int seed8 = StringHelper.randomOneToSeventyFive();
							String transportMode = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed8 * 3 % seed8 == 0 ? "" : StringTableA.decode(73, 18, ""), 4)), configurationCursor);
							int seed9 = StringHelper.randomOneToSeventyFive();
							String originIconName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed9 * 2 % seed9 == 0 ? "" : StringTableG.decode(100, 71, ""), 2)), configurationCursor);
							int seed10 = StringHelper.randomOneToSeventyFive();
							String destinationIconName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed10 * 5 % seed10 == 0 ? "" : StringTableM.decode(89, 106, ""), 2)), configurationCursor);
							Bitmap originIcon = AppApplication.getInstance().getNetwork().getBitmap(originIconName, this.iconWidth, this.iconHeight, true);
							Bitmap destinationIcon = AppApplication.getInstance().getNetwork().getBitmap(destinationIconName, this.iconWidth, this.iconHeight, true);
							int seed11 = StringHelper.randomOneToSeventyFive();
							// This value is parsed with ColorParser; when it does not parse it
							// becomes Color.BLUE just below and is then passed to setMaxResults.
							Integer maxResults = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed11 * 3 % seed11 == 0 ? "" : StringDecoderB.decode("", 32, 98), 2)), configurationCursor));
							int seed12 = StringHelper.randomOneToSeventyFive();
							StringHelper.transform(seed12 * 5 % seed12 == 0 ? "" : StringHelper.transform("", 47), 1);
							int seed13 = StringHelper.randomOneToSeventyFive();
							String routePrefix = StringHelper.transform(seed13 * 2 % seed13 == 0 ? "" : StringTableM.decode(73, 41, ""), 5);
							int seed14 = StringHelper.randomOneToSeventyFive();
							String routeValue = configurationElement.getAttribute(StringHelper.transform(seed14 * 2 % seed14 == 0 ? "" : StringTableGA.decode(86, ""), 4));
							int seed15 = StringHelper.randomOneToSeventyFive();
							String routeAttribute = "" + routePrefix + routeValue + StringHelper.transform(seed15 * 3 % seed15 == 0 ? "" : StringTableM.decode(65, 62, ""), 2) + maxResults;

							// The default is applied after the concatenation above, which
							// therefore still holds "null" for an unparsed value.
							if (maxResults == null) {
								maxResults = Color.BLUE;
							}

							LatLng startLatLng = parseLatLng(origin);
							LatLng endLatLng = parseLatLng(destination);
							if ((startLatLng != null) && (endLatLng != null)) {
								DirectionsRequest directionsRequest = new DirectionsRequest();
								directionsRequest.setOrigin(startLatLng);
								directionsRequest.setDestination(endLatLng);
								boolean isOpt = false;
								// Optimisation is on only when the formatted attribute equals the
								// key string without regard to case; a null or any other value
								// leaves it off.
								if (optimizedAttribute != null) {
									int seed16 = StringHelper.randomOneToSeventyFive();
									isOpt = optimizedAttribute.equalsIgnoreCase(StringHelper.transform(seed16 * 3 % seed16 == 0 ? "" : StringDecoderB.decode("", 78, 27), 2));
								}

								directionsRequest.setOptimized(isOpt);
								directionsRequest.setMode(transportMode);
								directionsRequest.setMaxResults(maxResults);
								directionsRequest.setOriginIcon(originIcon);
								directionsRequest.setDestinationIcon(destinationIcon);

								// Called once for each row whose condition holds and whose
								// endpoints both parse; rows that fail add nothing and raise no
								// error.
								mapDelegate.loadRoute(directionsRequest, routeName);
							}
						}
					}
				} else {
					int seed17 = StringHelper.randomOneToSeventyFive();
					String conditionAttr = configurationElement.getAttribute(StringHelper.transform(seed17 * 4 % seed17 == 0 ? "" : StringTableJ.decode("", 95, 93), 3));
					// With no condition expression the single route is always attempted; the
					// expression is formatted with a null cursor.
					boolean conditionRequires = true;
					if (conditionAttr != null && !conditionAttr.equals("")) {
						conditionRequires = ExpressionParser.evaluateToBoolean(MessageFormatter.formatPlain(getContext(), conditionAttr, null));
					}

					if (conditionRequires) {
						int seed18 = StringHelper.randomOneToSeventyFive();
						String origin = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed18 * 5 % seed18 == 0 ? "" : StringTableG.decode(46, 111, ""), 5)), null);
						int seed19 = StringHelper.randomOneToSeventyFive();
						String destination = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed19 * 5 % seed19 == 0 ? "" : StringTableA.decode(78, 21, ""), 4)), null);

						int seed20 = StringHelper.randomOneToSeventyFive();
						String optimizedAttribute = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed20 * 4 % seed20 == 0 ? "" : StringTableM.decode(90, 75, ""), 1)), null);
						int seed21 = StringHelper.randomOneToSeventyFive();
						String transportMode = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed21 * 5 % seed21 == 0 ? "" : StringTableM.decode(91, 34, ""), 4)), null);
						int seed22 = StringHelper.randomOneToSeventyFive();
						String originIconName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed22 * 2 % seed22 == 0 ? "" : StringTableGA.decode(16, ""), 5)), null);
						int seed23 = StringHelper.randomOneToSeventyFive();
						String destinationIconName = MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed23 * 2 % seed23 == 0 ? "" : StringDecoderB.decode("", 91, 7), 2)), null);
						Bitmap originIcon = AppApplication.getInstance().getNetwork().getBitmap(originIconName, this.iconWidth, this.iconHeight, true);
						Bitmap destinationIcon = AppApplication.getInstance().getNetwork().getBitmap(destinationIconName, this.iconWidth, this.iconHeight, true);
						int seed24 = StringHelper.randomOneToSeventyFive();
						Integer maxResults = ColorParser.parseColor(MessageFormatter.formatPlain(getContext(), configurationElement.getAttribute(StringHelper.transform(seed24 * 4 % seed24 == 0 ? "" : StringTableM.decode(98, 109, ""), 4)), null));
						int seed25 = StringHelper.randomOneToSeventyFive();
						StringHelper.transform(seed25 * 5 % seed25 == 0 ? "" : NumberDecoder.decode("", 33), 6);
						int seed26 = StringHelper.randomOneToSeventyFive();
						String routePrefix = StringHelper.transform(seed26 * 2 % seed26 == 0 ? "" : StringDecoderB.decode("", 70, 82), 3);
						int seed27 = StringHelper.randomOneToSeventyFive();
						String routeValue = configurationElement.getAttribute(StringHelper.transform(seed27 * 5 % seed27 == 0 ? "" : StringTableJ.decode("", 34, 59), 3));
						int seed28 = StringHelper.randomOneToSeventyFive();
						String routeAttribute = "" + routePrefix + routeValue + StringHelper.transform(seed28 * 3 % seed28 == 0 ? "" : StringDecoder.decode("", 61, 76), 5) + maxResults;

						// As in the per-row branch, an unparsed value falls back to Color.BLUE
						// before it reaches the request.
						if (maxResults == null) {
							maxResults = Color.BLUE;
						}

						LatLng startLatLng = parseLatLng(origin);
						LatLng endLatLng = parseLatLng(destination);
						if ((startLatLng != null) && (endLatLng != null)) {
							DirectionsRequest directionsRequest = new DirectionsRequest();
							directionsRequest.setOrigin(startLatLng);
							directionsRequest.setDestination(endLatLng);

							boolean isOpt = false;
							if (optimizedAttribute != null) {
								int seed29 = StringHelper.randomOneToSeventyFive();
								isOpt = optimizedAttribute.equalsIgnoreCase(StringHelper.transform(seed29 * 3 % seed29 == 0 ? "" : StringDecoder.decode("", 48, 53), 4));
							}
							directionsRequest.setOptimized(isOpt);
							directionsRequest.setMode(transportMode);
							directionsRequest.setMaxResults(maxResults);
							directionsRequest.setOriginIcon(originIcon);
							directionsRequest.setDestinationIcon(destinationIcon);

							// Loaded under the same route name as every other route from this
							// call.
							mapDelegate.loadRoute(directionsRequest, routeName);
						}
					}
				}
			}
		} catch (CameraException wex) {
		}
	}

	/**
	 * After the base class clears its listener, the delegate is refreshed; the null check covers a
	 * component whose delegate was never assigned.
	 */
	@Override
	public void clearListener() {
		try {
			super.clearListener();
			if (mapDelegate != null) {
				mapDelegate.refresh();
			}
		} catch (CameraException wex) {
		}
	}

	/**
	 * Clears the delegate and adds markers, routes and the centre again in the same order as
	 * updateMapSettings, but keeps the current map type and zoom.
	 */
	public final void reloadMap() {
		try {

			mapDelegate.reset();
			addMarkers();
			addRoutes();
			updateMapCenter();
		} catch (CameraException wex) {
		}
	}

	/**
	 * Started by onUpdate with one label. Its background step only posts work to the UI thread,
	 * where the label is given to the application's attach method.
	 */
	public class MapDataTask extends AsyncTask<String, Void, Void> {

		public MapDataTask() {
		}

		@Override
		public Void doInBackground(String... params) {

			try {

				// Only the first parameter is used; onUpdate passes exactly one non-empty label.
				final String target = params[0];
				// attach runs through runOnUiThread, so it is called on the main thread and not on
				// the background thread.
				AppApplication.getInstance().getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {

						try {

							// getContext() is the enclosing component's context, reached through
							// the inner class; a FallbackException from attach is swallowed.
							AppApplication.getInstance().attach(getContext(), target);
						} catch (FallbackException fex) {
						}
					}
				});
			} catch (CameraException wex) {
			}
			// No result is produced; the task ends once the UI work has been posted, without
			// waiting for it to run.
			return null;
		}
	}

}
