/*
 * A single-argument function contract over untyped objects that also redeclares equals.
 */
package functional;

public interface Function {
    Object apply(Object input);

    @Override
    boolean equals(Object object);
}
