package functions;

import lambdas.FunctionType;

/**
 * Zero-argument function type that returns an object.
 */
public interface Supplier extends FunctionType {
  /**
   * Retrieves an instance when needed.
   *
   * @return an object
   */
  Object get();
}
