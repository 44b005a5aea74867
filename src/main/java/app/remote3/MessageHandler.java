package app.remote3;

import puzzle.grid.ObservableModel;

public interface MessageHandler {

	void handle(ObservableModel config);

}
