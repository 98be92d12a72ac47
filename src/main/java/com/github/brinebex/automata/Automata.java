/*
 * Steps through states one character at a time. The constructors wrap each State in an EncState
 * that holds its outgoing transitions and its initial and final flags, and checkCorrectness
 * rejects a machine without them. nextState asks the current EncState for the target of a
 * character, which runs that transition's executor, and then moves there. nextState never runs a
 * state's exec or tests for a final state, so callers use execCurrentState and
 * checkIfCurrentStateIsFinal after each step.
 */
package com.github.brinebex.automata;

import com.github.brinebex.automata.exception.IllegalAutomataException;
import com.github.brinebex.automata.exception.IllegalTransitionException;
import com.github.brinebex.common.State;
import com.github.brinebex.common.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Automata<T> {

    private static final String EMPTY_STATE_SET_EXC="State set is empty";
    private static final String NULL_INITIAL_STATE_EXC="Initial state not passed.";
    private static final String EMPTY_FINAL_SET_EXC="A final state does not exist";
    private static final String NOT_MAPPED_INITIAL_STATE_EXC="Initial states exists, but it's not mapped in state set";
    private static final String NOT_MAPPED_FINAL_STATE_EXC="final states exist, but they're not mapped in state set";

    private EncState<T> curState;
    private final List<EncState<T>> encAr;

    /**
     * Characters accepted by nextState, in the order they were read; only toString reads this
     * list.
     */
    private final List<T> readList;

    /**
     * Checks only emptiness and null here. Whether the initial and final states belong to states
     * is left to checkCorrectness, because curState stays null when initialState isn't in the set.
     */
    public Automata(Set<State> states, Set<Transition<T>> trans,State initialState, Set<State> finalStates) throws IllegalAutomataException {
        if(states.size()==0){
            throw new IllegalAutomataException(EMPTY_STATE_SET_EXC);
        }
        if(initialState==null){
            throw new IllegalAutomataException(NULL_INITIAL_STATE_EXC);
        }
        if(finalStates.size()==0){
            throw new IllegalAutomataException(EMPTY_FINAL_SET_EXC);
        }
        encAr=new ArrayList<>();
        readList=new ArrayList<>();
        int i=0;
        // A transition is attached to the state it leaves by reference comparison, and encAr
        // follows the set's iteration order.
        for(State st:states){
            encAr.add(i, new EncState<>(st));
            for(final Transition<T> tr: trans){
                if (tr.getFrom()==st){
                    encAr.get(i).addTransition(tr.getChr(),tr.getTo(),tr.getExecutor());
                }
            }
            if(initialState.equals(st)){
                encAr.get(i).setInitial(true);
                curState=encAr.get(i);
            }
            if(finalStates.contains(st)){
                encAr.get(i).setFinal(true);
            }
            i++;
        }
        checkCorrectness();
    }

    /**
     * Takes the first EncState flagged initial; if none is flagged, curState stays null and
     * checkCorrectness throws.
     */
    public Automata(List<EncState<T>> encAr) throws IllegalAutomataException{
        super();
        this.encAr = encAr;
        this.readList = new ArrayList<>();
        // start from the state marked as initial
        for (EncState<T> eSt : encAr) {
            if (eSt.isInitial()) {
                curState = eSt;
                break;
            }
        }
        checkCorrectness();
    }

    private void checkCorrectness() throws IllegalAutomataException {
        boolean hasStart=false;
        boolean hasFinal=false;
        if(curState==null || !curState.isInitial()){
            throw new IllegalAutomataException(NOT_MAPPED_INITIAL_STATE_EXC);
        }
        for (EncState<T> eSt : encAr) {
            if(eSt.isInitial()){
                hasStart=true;
            }
            if(eSt.isFinal()){
                hasFinal=true;
            }
            if(hasStart && hasFinal){
                break;
            }
        }
        if(!hasStart){
            throw new IllegalAutomataException(NOT_MAPPED_INITIAL_STATE_EXC);
        }
        if(!hasFinal){
            throw new IllegalAutomataException(NOT_MAPPED_FINAL_STATE_EXC);
        }
    }
    public State getCurrentState(){
        return curState.getState();
    }

    /**
     * If the current state has no transition for chr, the exception propagates and curState and
     * readList are unchanged. The executor runs inside getNextState, before the target is looked
     * up, so a target with no EncState throws only after the executor has run. If two transitions
     * share chr, HashSet iteration order picks one.
     */
    public State nextState(T chr) throws IllegalTransitionException {
        final State newState = curState.getNextState(chr);
        for (EncState<T> eSt : encAr) {
            if (eSt.getState().equals(newState)) {
                curState = eSt;
                readList.add(readList.size(), chr);
                return newState;
            }
        }
        throw new IllegalTransitionException();
    }
    public void execCurrentState(){
        curState.getState().exec();
    }

    public boolean checkIfCurrentStateIsFinal(){
        return curState.isFinal();
    }

    @Override
    public String toString() {
        return "currentState:"+curState.getState()+"encArs:"+encAr+"read:"+readList;
    }
}
