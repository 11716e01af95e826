package app.coroutines;

// Compile-only stand-in for kotlinx-coroutines' internal Symbol (a named marker object), which Kotlin
// code outside the library cannot reach; only the members the library copies call.
public final class Symbol {
    /**
     * Unlike kotlinx-coroutines' Symbol, toString is not overridden here, so the name is not
     * printed.
     */
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }
}
