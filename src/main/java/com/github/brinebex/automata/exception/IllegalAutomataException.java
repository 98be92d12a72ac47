/*
 * Thrown when an automaton lacks an initial or final state, or doesn't contain them.
 */
package com.github.brinebex.automata.exception;

public class IllegalAutomataException extends Exception {
    private static final long serialVersionUID=-8249455100486401140L;
    public IllegalAutomataException(final String exceptionString){
        super(exceptionString);
    }

}
