/*
 * Posts a new PlacesChangedEvent on the default EventBus each time invoke runs, then returns Unit.
 */
package app.airpollution;

import app.event.PlacesChangedEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class EventPostLambda extends Lambda implements Function0 {
    /**
     * ON_INSTANCE and OFF_INSTANCE differ only in kind. Every branch of the nested switches posts
     * the same event, so both instances act the same.
     */
    public static final EventPostLambda ON_INSTANCE = new EventPostLambda(0);
    public static final EventPostLambda OFF_INSTANCE = new EventPostLambda(1);

    public final int kind;

    public EventPostLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int selectedKind = kind;
        switch (selectedKind) {
            case 0:
                switch (selectedKind) {
                    case 0:
                        // A new event object is built on each call rather than reused.
                        EventBus.getDefault().post(new PlacesChangedEvent());
                        break;
                    default:
                        EventBus.getDefault().post(new PlacesChangedEvent());
                        break;
                }
                return unit;
            default:
                switch (selectedKind) {
                    case 0:
                        EventBus.getDefault().post(new PlacesChangedEvent());
                        break;
                    default:
                        EventBus.getDefault().post(new PlacesChangedEvent());
                        break;
                }
                return unit;
        }
    }
}
