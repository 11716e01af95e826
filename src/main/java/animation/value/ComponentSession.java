/*
 * Each method casts the fields to the types it needs, so it works only after the constructor that
 * fills them that way. With the rd2 constructor, the event methods forward to a cached ke2
 * dispatcher, rebuilding the ke2 and bc2 pair when the index or mapped period id changes. The
 * four-argument form serves d_6, and the ud0 forms serve build and buildWithContext.
 */
package animation.value;

import android.content.Context;

import f4.z3_2;

import f5.bc2;
import f5.bf1;
import f5.cc2;
import f5.d41;
import f5.d51;
import f5.de2;
import f5.dh;
import f5.ff1;
import f5.g21;
import f5.ie0;
import f5.je0;
import f5.ke2;
import f5.le2;
import f5.me0;
import f5.np;
import f5.rd2;
import f5.u11;
import f5.ud0;
import f5.ue1;
import f5.vd2;
import f5.vg1;

import java.io.IOException;

public class ComponentSession 
    implements vg1, 
    le2, 
    f5.cc2 {
    
    // The fields hold different objects depending on the constructor used.
    public Object extra;
    public Object primary;
    public Object secondary;
    public Object owner;
    
    public ComponentSession(rd2 rd, Object owner) 
    {
        this.extra = rd;
        // The event methods later cast primary to ke2 and secondary to bc2, so these calls must
        // yield those types.
        this.primary = rd.c.a(0, null);
        this.secondary = rd.d_4.a(0, null);
        this.owner = owner;
    }
    
    @Override
    public Object d_6(Object input) 
    throws d41, ff1
    {
        d51 holder = (d51)owner;
        bf1 request = (bf1)primary;
        ue1 options = (ue1)secondary;
        u11 context = (u11)extra;
        // A cast to Void succeeds only for null, so input must be null.
        Void ignored = (Void)input;
        return holder.b.b(request, options, context);
    }
    
    public boolean updateDispatchers(int index, de2 periodId) 
    {
        de2 mappedId = null;
        if (periodId != null) {
            // A period id that rd2.p cannot map yields false, and the event method then drops the
            // event.
            mappedId = ((rd2)extra).p(owner, periodId);
            if (mappedId == null) return false;
       }
        ke2 dispatcher = (ke2)primary;
        // The dispatcher is rebuilt only when its index or id differs as judged by g21.f, so
        // repeated events for the same index and id reuse one object.
        if (dispatcher.a != index || !g21.f(dispatcher.b, mappedId)) {
            ke2 base = ((rd2)extra).c;
            this.primary = new ke2(base.c, index, mappedId);
        }
        bc2 drmDispatcher = (bc2)secondary;
        if (drmDispatcher.a != index || !g21.f(drmDispatcher.b, mappedId)) {
            bc2 base = ((rd2)extra).d_4;
            this.secondary = new bc2(base.c, index, mappedId);
        }
        return true;
    }
    @Override
    public void a(int index, de2 periodId, vd2 info, dh data) 
    {
        // Each event method refreshes the dispatchers first, then calls a differently named ke2
        // method: a calls c, b calls b, c calls d, e calls f and f calls e.
        if (updateDispatchers(index, periodId)) {
            ((ke2)primary).c(info, data);
        }
    }
    
    @Override
    public void b(int index, de2 periodId, dh data) 
    {
        if (updateDispatchers(index, periodId)) {
            ((ke2)primary).b(data);
        }
    }
    
    @Override
    public void c(int index, de2 periodId, vd2 info, dh data) 
    {
        if (updateDispatchers(index, periodId)) {
            ((ke2)primary).d(info, data);
        }
    }
    
    @Override
    public void e(int index, de2 periodId, vd2 info, dh data) 
    {
        if (updateDispatchers(index, periodId)) {
            ((ke2)primary).f(info, data);
        }
    }
    
    @Override
    public void f(int index, de2 periodId, vd2 info, dh data, java.io.IOException e, boolean canceled) 
    {
        if (updateDispatchers(index, periodId)) {
            ((ke2)primary).e(info, data, e, canceled);
        }
    }
    
    public ComponentSession(Object owner, Object primary, Object secondary, Object extra)
    {
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }
    
    public ComponentSession(ud0 ud0) {
        this.owner = ud0;
    }
    
    public ComponentSession(ud0 ud0, je0 module) {
        this.owner = ud0;
        this.primary = module;
    }

    public ie0 build() {
        // Neither ud0 constructor sets secondary or extra, so build passes whatever the public
        // fields hold when it is called.
        np.k((Long) secondary, Long.class);
        np.k((String) extra, String.class);
        return new ie0((ud0)owner, (je0)primary, (Long) secondary, (String) extra);
    }
    
    public me0 buildWithContext() {
        // Expects primary to hold a Context rather than the je0 that build reads.
        np.k((Context) primary, Context.class);
        np.k((String) secondary, String.class);
        np.k((z3_2) extra, z3_2.class);
        return new me0((ud0) owner, (Context)primary, (String)secondary, (z3_2)extra);
    }
}
