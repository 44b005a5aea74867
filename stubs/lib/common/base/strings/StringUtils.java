/*
 * Stand-in for lib.common.base.strings.StringUtils, a string helper library under the name that
 * the app was built with (no registry serves it under this name): it is Apache Commons Lang's
 * StringUtils (served: org.apache.commons:commons-lang3), whose isEmpty the app calls.
 */
package lib.common.base.strings;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
