package app.di2;

import android.os.WorkSource;

import app.util.ContextLocaleUtil;

import com.google.android.gms.internal.ads.hv0;
import com.google.android.gms.location.LocationRequest;

import x9.b_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceProvider implements b_2 {
    public int kind;
    public final Object source;

    public ServiceProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    /**
     * Both map constructors force kind 2 and ignore the int; the map is wrapped as an unmodifiable
     * view, so later changes to it still show.
     */
    public ServiceProvider(LinkedHashMap linkedHashMap) {
        this(linkedHashMap, 0);
        this.kind = 2;
    }

    public ServiceProvider(LinkedHashMap linkedHashMap, int i) {
        this.kind = 2;
        this.source = Collections.unmodifiableMap(linkedHashMap);
    }

    @Override // x9.b_2
    public final Object get() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                ((ContextLocaleUtil) obj).getClass();
                // 60000 * 60 = 3,600,000 and 60000 * 10 = 600,000; every call builds a new
                // request.
                LocationRequest request = new LocationRequest(102, 60000 * 60, 60000 * 10, 0L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0f, true, 60000 * 60, 0, 0, false, new WorkSource(), null);
                hv0.d0(102);
                request.a = 102;
                request.c = 0;
                if (0 == (request.b / 6)) {
                    request.c = 0L;
                }
                // Checked before b is set to 0 below; moving it after would compare r with 0.
                if (request.r == request.b) {
                    request.r = 0L;
                }
                request.b = 0L;
                request.o = 5;
                return request;
            case 1:
                ((ContextLocaleUtil) obj).getClass();
                ob.b_2 interceptor = new ob.b_2();
                interceptor.b = 4;
                return interceptor;
            default:
                return (Map) obj;
        }
    }
}
