/*
 * The four choices that the shop screen stores in selectedPeriod and compares by identity.
 */
package app.shop;

public enum SubscriptionPeriod {
    Week,
    Month,
    Year,
    Permanent
}
