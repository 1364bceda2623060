/*
 * Implements several unrelated callback interfaces in one class whose instances carry an integer
 * kind, a target and an argument fixed at construction. Each callback casts target and argument to
 * the types it expects. It then forwards them, with its own parameters, to a static helper or to
 * methods on those objects; b() and the one-argument invoke also switch on kind. A callback whose
 * casts do not match the objects an instance was built with throws ClassCastException.
 */
package app.weather.ui;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.a.u_2;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import m3.h_2;

import n3.l_2;

/**
 * Shared callback implementation: {@link #kind} selects which action runs on {@link #target}
 * with the bound {@link #argument}.
 */
public final class ActionHandler implements p_2.a_2, p_2.b_2, d_2.a_2, c_2.a_2, o3.a_2, p7.a_2 {
   /**
    * Read only by b() and invoke(Object). In b(), 11 deletes and any other value records map
    * entries. In invoke(Object), every unlisted value, 3 included, takes the default case.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public ActionHandler(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void a(p7.c_2 value) {
      // Target receives the value before argument, so if target throws, argument never sees it.
      p7.a_2 first = (p7.a_2) this.target;
      p7.a_2 second = (p7.a_2) this.argument;
      first.a(value);
      second.a(value);
   }

   @Override
   public final Object b() {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch (kind) {
         case 11: {
            l_2 store = (l_2) ((h_2) target).c;
            // getClass() throws NullPointerException when the h_2 field c is null, before any id
            // is read.
            store.getClass();
            Iterable ids = (Iterable) argument;
            // With no ids the method returns null without touching the database; otherwise l_2.S
            // supplies the id list appended after in.
            if (ids.iterator().hasNext()) {
               StringBuilder sql = new StringBuilder("DELETE FROM events WHERE _id in ");
               sql.append(l_2.S(ids));
               String statement = sql.toString();
               SQLiteDatabase database = store.a();
               database.compileStatement(statement).execute();
            }

            return null;
         }
         default: {
            h_2 uploader = (h_2) target;
            uploader.getClass();
            Iterator entries = ((Map) argument).entrySet().iterator();

            while (entries.hasNext()) {
               Entry entry = (Entry) entries.next();
               // A null map value fails on unboxing and a non-Integer value throws
               // ClassCastException. Each entry makes one store.i call with the INVALID_PAYLOD
               // reason, so a two-key map makes two calls.
               long count = (long) (Integer) entry.getValue();
               i3.c_2 reason = i3.c_2.INVALID_PAYLOD;
               String key = (String) entry.getKey();
               l_2 store = (l_2) uploader.i;
               store.getClass();
               store.i(new u_2(count, key, reason));
            }

            return null;
         }
      }
   }

   @Override
   public final void invoke(Object listener) {
      int kind = this.kind;
      Object argument = this.argument;
      // Target is cast before the switch, so every kind needs a b_2.a_2 target; only the cast of
      // argument varies by case.
      com.applovin.exoplayer2.a.b_2.a_2 source = (com.applovin.exoplayer2.a.b_2.a_2) this.target;
      switch (kind) {
         case 1:
            com.applovin.exoplayer2.a.a_2.v(source, (an.a_2) argument, (com.applovin.exoplayer2.a.b_2) listener);
            return;
         case 2:
            com.applovin.exoplayer2.a.a_2.g0(source, (ak) argument, (com.applovin.exoplayer2.a.b_2) listener);
            return;
         case 4:
            com.applovin.exoplayer2.a.a_2.W(source, (ac) argument, (com.applovin.exoplayer2.a.b_2) listener);
            return;
         case 5:
            com.applovin.exoplayer2.a.a_2.d0(source, (com.applovin.exoplayer2.g.a_2) argument,
                  (com.applovin.exoplayer2.a.b_2) listener);
            return;
         case 6:
            com.applovin.exoplayer2.a.a_2.k(source, (am) argument, (com.applovin.exoplayer2.a.b_2) listener);
            return;
         case 7:
            com.applovin.exoplayer2.a.a_2.w(source, (o_2) argument, (com.applovin.exoplayer2.a.b_2) listener);
            return;
         default:
            com.applovin.exoplayer2.a.a_2.h0(source, (m_2) argument, (com.applovin.exoplayer2.a.b_2) listener);
            return;
      }
   }

   @Override
   public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item,
         com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
      com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.target,
            (n_2) this.argument, item, cell);
   }

   @Override
   public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flow) {
      c_2.e((c_2) this.target, (c_2.a_2) this.argument, flow);
   }

   @Override
   public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
      // Ignores kind and casts target to a_2 rather than the b_2.a_2 used by the one-argument
      // invoke.
      com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.a_2) this.target, (an) this.argument,
            (com.applovin.exoplayer2.a.b_2) listener, flags);
   }
}
