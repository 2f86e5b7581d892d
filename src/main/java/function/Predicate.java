/*
 * A test on one value that may throw a checked exception.
 */
package function;

public interface Predicate<T> {
	boolean test(T value) throws Exception;
}
