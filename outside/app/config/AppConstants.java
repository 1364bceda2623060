/*
 * Holds two shared ProductTier constants, built from the values 4 and 5.
 */
package app.config;

import app.product.ProductTier;

public abstract class AppConstants {

    public static final ProductTier primary = new ProductTier(4);
    public static final ProductTier secondary = new ProductTier(5);

}
