/*
 * Function contract that combines two untyped arguments into one result.
 */
package functions;

import lambdas.FunctionType;

public interface BinaryFunction extends FunctionType {
    Object combine(Object first, Object second);
}
