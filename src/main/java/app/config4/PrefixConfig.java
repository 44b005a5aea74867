/*
 * Builds the list of prefixes that startsWithPrefix checks: two entries computed by StringHelper,
 * then one entry per character of a configuration parameter read through the Preferences
 * configuration reader. The list is rebuilt on every call, so each startsWithPrefix call repeats
 * the whole lookup.
 */
package app.config4;

import app.strings.StringHelper;
import app.decode.NumberDecoder;
import app.decode.StringDecoderB;
import app.config.api.ConfigurationReader;
import app.prefs.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;

/**
 * Configuration class to manage and retrieve prefixes.
 */
public class PrefixConfig {

  /**
   * Retrieves the built-in prefixes plus those from the configuration.
   */
  public static ArrayList<String> getPrefixes() {
    try {
      final ArrayList<String> prefixes = new ArrayList<>();
      // For any nonzero seed whose product fits in an int, seed * 4 % seed is 0 (seed 7: 28 % 7 =
      // 0), so the empty literal is the operand used; each seeded choice below works the same way,
      // with != picking the second operand.
      final int firstSeed = StringHelper.randomOneToSeventyFive();
      prefixes.add(StringHelper.transform(
          firstSeed * 4 % firstSeed == 0 ? "" : StringDecoderB.decode("", 108, 31), 4));
      final int secondSeed = StringHelper.randomOneToSeventyFive();
      prefixes.add(StringHelper.transform(
          secondSeed * 5 % secondSeed != 0 ? StringHelper.transform("", 78) : "", 5));
      final ConfigurationReader reader = Preferences.getInstance().getConfigurationReader();
      if (reader == null) {
        return prefixes;
      }
      final int keySeed = StringHelper.randomOneToSeventyFive();
      final ConfigurationParameter parameter = reader.getParameter(StringHelper.transform(
          keySeed * 4 % keySeed == 0 ? "" : NumberDecoder.decode("", 97), 3));
      final String input = parameter != null ? parameter.getValue() : null;
      if (input == null) {
        return prefixes;
      }
      String serialized = input.replace(" ", "");
      if (serialized.isEmpty()) {
        return prefixes;
      }
      // split("") yields one string per character, so every remaining character is its own prefix;
      // e.g. the value "a b" becomes "ab" and adds "a" and "b".
      prefixes.addAll(Arrays.asList(serialized.split("")));
      return prefixes;
    } catch (PrefixConfigException ignored) {
    }
    return null;
  }

  /**
   * Checks if the given input starts with any prefix.
   */
  public static boolean startsWithPrefix(String input) {
    try {
      ArrayList<String> prefixes = getPrefixes();
      for (int i = 0; i < prefixes.size(); i++) {
        if (input.startsWith(prefixes.get(i))) {
          return true;
        }
      }
    } catch (PrefixConfigException ignored) {
    }
    return false;
  }
}
