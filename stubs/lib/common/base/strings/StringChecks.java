/*
 * Stand-in for lib.common.base.strings.StringChecks, the same string helper library's checks under
 * another name: it is lib.common.base.strings.StringUtils (Apache Commons Lang's StringUtils).
 */
package lib.common.base.strings;

public class StringChecks extends StringUtils {
}
