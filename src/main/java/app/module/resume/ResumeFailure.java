/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.module.resume;

public class ResumeFailure extends RuntimeException {
}
