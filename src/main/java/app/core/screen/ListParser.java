/*
 * Contract that turns a list of strings into a value of type P.
 */
package app.core.screen;

import java.util.List;

public interface ListParser<P> {

    P parse(List<String> items);
}
