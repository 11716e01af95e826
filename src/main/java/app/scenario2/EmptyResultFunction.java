package app.scenario2;

import com.pelronix.autoclicker.activity.MainActivity;

import java.util.Objects;

import k9.Unit;

import t9.Function0;

import u9.Lambda;

/**
 * Has no effect except a NullPointerException when activity is null. Otherwise it returns Unit.
 */
public final class EmptyResultFunction extends Lambda implements Function0 {
    public final MainActivity activity;

    public EmptyResultFunction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        Objects.requireNonNull(this.activity);
        return Unit.INSTANCE;
    }
}
