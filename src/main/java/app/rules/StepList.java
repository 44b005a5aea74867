/*
 * Holds Command objects in the order they are added, and runAll executes each one in that order.
 * Because the try wraps the whole loop, a StepException from any command skips all later commands
 * and is swallowed.
 */
package app.rules;

import java.util.Vector;

import app.command.Command;

public class StepList {
  public Vector<Command> items = null;

  public StepList() {
    items = new Vector<Command>();
  }

  public void add(Command command) {
    try {
      items.addElement(command);
    } catch (StepException exc) {
    }
  }

  public void runAll() {
    try {
      for (int i = 0; i < items.size(); i++) {
        Command command = (Command)items.elementAt(i);
        command.execute();
      }
    } catch (StepException exc) {
    }
  }

}
