/*
 * Tags a state as initial or final when it is added to the builder.
 */
package com.github.brinebex.automata;

public enum StateType {
    INITIAL,FINAL
}
