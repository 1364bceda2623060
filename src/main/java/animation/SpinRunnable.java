package animation;

import com.ralretra.weathersunnypro.common.customview.SpinView;

/**
 * Turns a SpinView a step further and comes back after its speed, while the view is attached.
 * kind is the id the generated code passed; there is one kind.
 */
public final class SpinRunnable implements Runnable {
    public final SpinView view;
    public final int kind;

    public SpinRunnable(SpinView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.rotation = (view.rotation + 30) % 360;
        view.invalidate();
        if (view.isAttached) {
            view.postDelayed(this, view.speed);
        }
    }
}
