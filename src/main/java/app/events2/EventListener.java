package app.events2;

import java.util.List;

public interface EventListener {

	void onEvent(Event2 event);

	List<String> getEventTypes();
}
