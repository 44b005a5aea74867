package app.rules;

import java.util.Vector;

import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import puzzle.grid.WordGrid;
import app.command.Descriptor;
import app.ui.expr.MessageFormatter;
import app.text.IntParser;

public class ActionRunner {
  public ConfigurationPage context = null;
  public Vector items = null;

  public ActionRunner(ConfigurationPage context) {
    this.context = context;
    items = new Vector();
  }

  public void add(Descriptor directive) {
    try {
      items.addElement(directive);
    } catch (ActionException exc) {
    }
  }

  public void process() {
    Descriptor directive;
    String value;

    // Loop through all the directives and process them
    for (int i = 0; i < items.size(); i++) {
      directive = (Descriptor)items.elementAt(i);

      // If a variable name is specified, then update the variable
      if (directive.getKind() != null && !directive.getKind().equals("")
        && (!directive.isEnabled() || directive.getOwner() != null && !directive.getOwner().equals(""))) {
        value = (directive.isVisible() ? MessageFormatter.formatPlain(context,
          directive.getOwner(), MessageFormatter.NO_CONTEXT) : directive.getOwner());
        Preferences.getInstance().setValue(context, IntParser.toInt(directive.getKind()), value);
      }

      // If a variable name is specified and the value is empty, then clear the variable
      else if (directive.getKind() != null && !directive.getKind().equals("") && directive.isEnabled()) {
        if (directive.getKind().equals("*"))
          Preferences.getInstance().clearValues(null);
        else
          Preferences.getInstance().setValue(context, IntParser.toInt(directive.getKind()), "");
      }

      // If a process number is specified, then remove the process
      else if (directive.getName() != null && !directive.getName().equals("") && directive.isEnabled()) {
        if (directive.getName().equals("*"))
          Preferences.getInstance().clearProcesses(null);
        else
          Preferences.getInstance().removeProcess(IntParser.toInt(directive.getName()));
      }

      // If a cell is specified, then find and update the associated cell
      else if (directive.getName() != null && !directive.getName().equals("")
        && directive.getOwner() != null && !directive.getOwner().equals("")) {
        try {
          // Parse the cell specification (page ID, optional row, cell code)
          String[] parts = directive.getName().split(":");
          if (parts.length >= 3) {
            int pageId = Integer.parseInt(parts[0]);
            boolean useSelection = true;
            int rowIndex = -1;
            if (!parts[1].equalsIgnoreCase("")) {
              useSelection = false;
              rowIndex = Integer.parseInt(parts[1]);
            }
            int messageCode = Integer.parseInt(parts[2]);

            ConfigurationCursor cursor = new ConfigurationCursor(context, pageId);

            // Without a row, move to the first valid record
            if (useSelection) {
              while (cursor.moveNext()) {
                if (cursor.isCurrentValid())
                  break;
              }
            }

            // Otherwise move forward to the supplied row
            else {
              for (int j = 0; j < rowIndex; j++)
                cursor.moveNext();
            }

            // Process the value text by supplying the cursor
            value = (directive.isVisible() ? MessageFormatter.formatPlain(
              context, directive.getOwner(), cursor) : directive.getOwner());

            // Store the updated cell
            WordGrid grid = Preferences.getInstance().getGrid(context, pageId);
            if (grid != null) {
              if (useSelection)
                rowIndex = grid.getSelected();
              grid.setCellByCode(rowIndex, messageCode, value);
              Preferences.getInstance().saveGrid(context, grid);
            }
          }
        } catch (NumberFormatException exc) {
          // Ignore malformed cell specifications
        }
      }

      // If the tag is "*", then refresh the view
      else if (directive.getTag() != null && !directive.getTag().equals("") && directive.isEnabled()) {
        if (directive.getTag().equals("*"))
          ServiceRegistry.getView().refresh();
      }
    }
  }

}
