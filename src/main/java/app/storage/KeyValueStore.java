/*
 * Declares a store from String keys to ComponentBase values, with lookup, insertion, removal and
 * key listing that takes a prefix argument.
 */
package app.storage;

import java.util.ArrayList;

import app.ui.component.ComponentBase;

public interface KeyValueStore {
  public ComponentBase lookup(String key);
  public ArrayList<String> listKeys(String prefix);
  public void put(String key, ComponentBase value);
  public void remove(String key);
}
