/*
 * A single shared, stateless function object whose a() builds a new l_2 and hands it to the object
 * returned by c_2.b().
 */
package com.ralretra.weathersunnypro.ui.main;

import d.g.a.c.c.l_2;

import h.q.b.a;
import h.q.c.i_2;

import l.a.a.c_2;

public final class PostEventAction extends i_2 implements a {
    public static final PostEventAction INSTANCE = new PostEventAction();

    /**
     * Every call posts a fresh l_2 instead of reusing one, and returns the constant h.l_2.a rather
     * than a computed result.
     */
    @Override
    public Object a() {
        c_2 eventBus = c_2.b();
        l_2 event = new l_2();
        eventBus.f(event);
        return h.l_2.a;
    }

    public PostEventAction() {
        super(0);
    }
}
