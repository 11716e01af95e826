/*
 * The combine function behind the view model's filtered scenario list. Each time either the
 * scenario list or the search query emits, invoke builds a fresh instance holding both values and
 * runs invokeSuspend at once. That call returns the list filtered by the query. Nothing suspends,
 * so the result is computed synchronously.
 */
package app.scenario2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

/* compiled from: ScenarioViewModel.kt */
@DebugMetadata(c = "com.pelronix.autoclicker.activity.ScenarioViewModel$scenarioList$1", f = "ScenarioViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScenarioFilter extends SuspendLambda implements Function3<List<? extends EventSummary>, String, Continuation<? super List<? extends EventSummary>>, Object> {
    // Set by invoke just before invokeSuspend reads it; typed as Object and cast back there.
    public Object scenarios;
    public Object query;

    public ScenarioFilter(Continuation<?> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(List<? extends EventSummary> list, String str, Continuation<? super List<? extends EventSummary>> continuation) {
        ScenarioFilter scenarioFilter = new ScenarioFilter(continuation);
        scenarioFilter.scenarios = list;
        scenarioFilter.query = str;
        return scenarioFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.scenarios;
        String str = (String) this.query;
        // A null or empty query returns the source list itself, unfiltered.
        if (str != null && str.length() != 0) {
            // Keep only scenarios whose name contains the query, ignoring case
            Collection arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String str2 = ((EventSummary) next).name;
                Intrinsics.checkNotNullParameter(str2, "<this>");
                Intrinsics.checkNotNullParameter(str, "other");
                // indexOf with ignoreCase true is a case-insensitive contains: the query "ta"
                // keeps "Tap test" and "Start" and drops "Swipe".
                if (kotlin.text.StringsKt.indexOf(str2, str, 0, true) >= 0) {
                    arrayList.add(next);
                }
            }
            // A new list is built, so the source list is left unchanged, and an empty result is
            // possible.
            return arrayList;
        }
        return list;
    }
}
