/*
 * Holds a dao and one event with its details. invoke passes both, plus the continuation it gets,
 * to EventDao.replaceEventWithDetailsBody and returns whatever that suspending body returns,
 * either a finished result or the suspension marker.
 */
package app.event.db;

import app.event.entity.EventWithDetails;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The block that EventDaoImpl.replaceEventWithDetails runs inside one transaction.
 */
public final class ReplaceEventWithDetailsTransaction implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final EventDao dao;
    public final EventWithDetails eventDetails;

    public ReplaceEventWithDetailsTransaction(EventDao dao, EventWithDetails eventDetails) {
        this.dao = dao;
        this.eventDetails = eventDetails;
    }

    @Override
    public Object invoke(Continuation<? super kotlin.Unit> continuation) {
        return dao.replaceEventWithDetailsBody(eventDetails, continuation);
    }
}
