/*
 * Function contract invoked on a Receiver with two further untyped arguments.
 */
package functions;

import lambdas.FunctionType;

import scopes.Receiver;

public interface TernaryFunction extends FunctionType {
    Object invoke(Receiver receiver, Object first, Object second);
}
