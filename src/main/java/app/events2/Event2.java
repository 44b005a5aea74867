package app.events2;

import java.util.Map;

public interface Event2 {

	Map<String, String> getAttributes();

	String getType();

}
