/*
 * Collects states, transitions, one initial state and final states through chained calls, then
 * passes them to the Automata constructor in getAutomata. That constructor builds its own EncState
 * objects from them, so later builder calls don't change an automaton already built, and
 * getAutomata can be called again.
 */
package com.github.brinebex.automata;

import com.github.brinebex.automata.exception.IllegalAutomataException;
import com.github.brinebex.common.Executor;
import com.github.brinebex.common.State;
import com.github.brinebex.common.Transition;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class AutomataBuilder<T> {
    private final Set<State> states;
    private final Set<Transition<T>> trans;
    private State initialState;
    private final Set<State> finalStates;

    public AutomataBuilder(){
        super();
        states=new HashSet<>();
        // in the order added, so of two edges with the same character and target the first one's
        // executor is kept
        trans=new LinkedHashSet<>();
        finalStates=new HashSet<>();
    }

    public AutomataBuilder<T> addState(State state){
        states.add(state);
        return this;
    }
    /**
     * INITIAL overwrites any earlier initial state, so only the last one counts, while FINAL adds
     * to the set.
     */
    public AutomataBuilder<T> addState(State state, StateType type){
        if(type==StateType.INITIAL) {
            initialState = state;
        }
        if(type==StateType.FINAL){
            finalStates.add(state);
        }
        return addState(state);
    }
    /**
     * Both endpoints are registered as states, so they need not be added separately.
     */
    public AutomataBuilder<T> addTransition(State from, T chr, State to){
        states.add(from);
        states.add(to);
        trans.add(new Transition<>(from,chr,to));
        return this;
    }
    public AutomataBuilder<T> addTransition(State from, T chr, State to, Executor ex){
        states.add(from);
        states.add(to);
        trans.add(new Transition<>(from, chr, to, ex));
        return this;
    }
    public AutomataBuilder<T> addTransition(Transition<T> trans){
        return addTransition(trans.getFrom(),trans.getChr(),trans.getTo(),trans.getExecutor());
    }
    public Automata<T> getAutomata() throws IllegalAutomataException{
        return new Automata<>(states,trans,initialState,finalStates);
    }



    /**
     * Returns a fresh builder and leaves this one unchanged, so the caller must use the returned
     * builder.
     */
    public AutomataBuilder<T> reset(){
        return new AutomataBuilder<>();
    }

    @Override
    public String toString() {
        return "Initial:"+initialState+"finals:"+finalStates+"stateSet:"+states+"transitions:"+trans;
    }
}
