/*
 * Runs one VTTrackingUtils step against a single page and one EventTracker created for that page.
 * Register items are walked down through their events, platforms and parameters. All register
 * calls finish before any track call starts. Only after both loops complete does the shared
 * ProcessRunner advance.
 */
package app.config3;

import app.bridge4.EventTracker;
import app.configuration.ConfigurationPage;
import app.prefs.ProcessRunner;
import app.ui.expr.MessageFormatter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsEvent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsItemRegister;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsItemTracker;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsPlatform;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter;

/**
 * The VTTrackingUtils step: registers each event's platform parameters (event id, platform id, the parameter's
 * alias, value and key) and tracks each tracker's id, through the tracking provider that scripts use (EventTracker),
 * then goes on to the process's next step.
 */
public class TrackingProcessor {

    public final ConfigurationPage page;
    public final ConfigurationProcessFunctionVTTrackingUtils config;
    public final EventTracker tracker;

    public TrackingProcessor(ConfigurationPage page, ConfigurationProcessFunctionVTTrackingUtils config) {
        this.page = page;
        this.config = config;
        // The tracker is bound to this page when the processor is built, and every call in run
        // goes through it.
        this.tracker = new EventTracker(page);
    }

    public void run() {
        try {
            for (ConfigurationProcessFunctionVTTrackingUtilsItemRegister register : config.getTrackingItemRegister()) {
                for (ConfigurationProcessFunctionVTTrackingUtilsEvent event : register.getTrackingEvents()) {
                    for (ConfigurationProcessFunctionVTTrackingUtilsPlatform platform : event.getPlatforms()) {
                        for (ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter parameter : platform.getParameters()) {
                            // Only the parameter value is formatted against the page; the event
                            // id, platform id, alias and key pass through as configured. For
                            // example, one event with two platforms of three parameters each makes
                            // six register calls.
                            tracker.register(event.getTrackingEventId(), platform.getPlatformId(), parameter.getParamAlias(),
                                    MessageFormatter.formatPlain(page, parameter.getParamValue(), null), parameter.getParamKey());
                        }
                    }
                }
            }
            for (ConfigurationProcessFunctionVTTrackingUtilsItemTracker item : config.getTrackingItemTracker()) {
                // Each tracking id is formatted against the page before it is tracked, in
                // configuration order.
                tracker.track(MessageFormatter.formatPlain(page, item.getTrackingId(), null));
            }
            // Reached only when both loops finish. A ProcessingError thrown earlier is caught
            // below, so the process is not advanced from this step.
            ProcessRunner.getInstance().advance();
        } catch (ProcessingError e) {
        }
    }
}
