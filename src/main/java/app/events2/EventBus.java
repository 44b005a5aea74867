package app.events2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

	public static EventBus instance;

	public Map<String, List<EventListener>> listeners = new HashMap<>();

	public static EventBus getInstance() {
		try {
			if (instance == null) {
				instance = new EventBus();
			}
			return instance;
		} catch (final EventException e) {
			return null;
		}
	}

	public void dispatch(final Event2 event) {
		try {
			if (listeners.containsKey(event.getType())) {
				for (final EventListener listener : listeners.get(event.getType())) {
					listener.onEvent(event);
				}
			}
		} catch (final EventException e) {}
	}

	public void subscribe(final EventListener listener) {
		try {
			for (final String type : listener.getEventTypes()) {
				List<EventListener> _listeners = new ArrayList<>();
				if (listeners.containsKey(type)) {
					_listeners = listeners.get(type);
				}
				if (!_listeners.contains(listener)) {
					_listeners.add(listener);
				}
				listeners.put(type, _listeners);
			}
		} catch (final EventException e) {}
	}

	public void unsubscribe(final EventListener listener) {
		try {
			for (final String type : listener.getEventTypes()) {
				if (listeners.containsKey(type) && listeners.get(type).contains(listener)) {
					listeners.get(type).remove(listener);
				}
			}
		} catch (final EventException e) {}
	}

}
