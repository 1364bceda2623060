/*
 * Wraps one shop-screen action as a Kotlin Function0, which ShopRunnable hands to RetryDialog.
 * Calling invoke() runs the action and returns Unit.
 */
package app.shop;

import com.ralretra.weathersunnypro.ui.shop.ShopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShopDialogAction extends Lambda implements Function0 {
    public final int action;
    public final ShopActivity activity;

    public ShopDialogAction(ShopActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        ShopActivity shopActivity = this.activity;
        // Action 2 closes the activity. Actions 0, 1 and 3, and any other value, all call
        // connectBilling() to retry the billing connection.
        switch (this.action) {
            case 0: {
                shopActivity.connectBilling();
                return;
            }
            case 1: {
                shopActivity.connectBilling();
                return;
            }
            case 2:
                shopActivity.finish();
                return;
            case 3: {
                shopActivity.connectBilling();
                return;
            }
            default: {
                shopActivity.connectBilling();
                return;
            }
        }
    }
}
