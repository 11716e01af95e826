/*
 * Captures the event and two id maps at construction and replays them into
 * EventDao.updateEventWithDetailsBody when the transaction invokes the block. The continuation
 * given to invoke goes straight through, so the body's return value, finished or suspended, is the
 * block's.
 */
package app.event.db;

import app.event.entity.ActionEntity;
import app.event.entity.ConditionEntity;
import app.event.entity.EventEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The block that EventDaoImpl.updateEventWithDetails runs inside one transaction.
 */
public final class UpdateEventWithDetailsTransaction implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final EventDao dao;
    public final EventEntity event;
    /**
     * Both maps are handed over exactly as given; this block neither reads nor changes them.
     */
    public final EntityIdMap<ActionEntity, Long> newIdsMap;
    public final EntityIdMap<ConditionEntity, Long> newConditionIdsMap;

    public UpdateEventWithDetailsTransaction(EventDao dao, EventEntity event, EntityIdMap<ActionEntity, Long> newIdsMap,
            EntityIdMap<ConditionEntity, Long> newConditionIdsMap) {
        this.dao = dao;
        this.event = event;
        this.newIdsMap = newIdsMap;
        this.newConditionIdsMap = newConditionIdsMap;
    }

    @Override
    public Object invoke(Continuation<? super kotlin.Unit> continuation) {
        return dao.updateEventWithDetailsBody(event, newIdsMap, newConditionIdsMap, continuation);
    }
}
