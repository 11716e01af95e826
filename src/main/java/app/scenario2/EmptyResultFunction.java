/*
 * A no-argument callback that only checks that its MainActivity is non-null, throwing
 * NullPointerException otherwise, and then returns Unit.
 */
package app.scenario2;

import com.pelronix.autoclicker.activity.MainActivity;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyResultFunction extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public EmptyResultFunction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        Objects.requireNonNull(this.activity);
        return Unit.INSTANCE;
    }
}
