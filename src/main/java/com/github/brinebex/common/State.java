/*
 * Abstract labeled state; subclasses supply exec, which Automata runs only through
 * execCurrentState.
 */
package com.github.brinebex.common;

public abstract class State {
    public final String label;
    public State(String label){
        super();
        this.label=label;
    }
    public abstract void exec();

    @Override
    public String toString() {
        return "("+label+")";
    }
}
