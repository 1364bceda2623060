package app.airpollution;

import event.PlacesChangedEvent;
import functions.a_2;
import la.j_2;
import rb.d_2;
import z9.i_2;

/**
 * Both shared instances post the same PlacesChangedEvent. kind only picks between branches that
 * all do the same thing, so ON_INSTANCE and OFF_INSTANCE behave identically.
 */
public final class EventPostLambda extends j_2 implements a_2 {
    public static final EventPostLambda ON_INSTANCE = new EventPostLambda(0);
    public static final EventPostLambda OFF_INSTANCE = new EventPostLambda(1);

    public final int kind;

    public EventPostLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // Every path returns this unit value after posting exactly one event.
        i_2 unit = i_2.a;
        int selectedKind = kind;
        switch (selectedKind) {
            case 0:
                switch (selectedKind) {
                    case 0:
                        d_2.b().e(new PlacesChangedEvent());
                        break;
                    default:
                        d_2.b().e(new PlacesChangedEvent());
                        break;
                }
                return unit;
            default:
                switch (selectedKind) {
                    case 0:
                        d_2.b().e(new PlacesChangedEvent());
                        break;
                    default:
                        d_2.b().e(new PlacesChangedEvent());
                        break;
                }
                return unit;
        }
    }
}
