/*
 * Signals that the current state cannot move on the character read.
 */
package com.github.brinebex.automata.exception;

public class IllegalTransitionException extends Exception{
    private static final long serialVersionUID = -4036708387368249403L;
}
