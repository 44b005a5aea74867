/*
 * Unchecked marker exception with no message, cause or fields.
 */
package m0.b.y0.z2.parsing;

public class ParserFailure extends RuntimeException {
}
