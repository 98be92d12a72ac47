/*
 * Describes one edge between two states and the action run when it fires, as handed to
 * AutomataBuilder. The three-argument constructor uses Executor.DONOTHING. equals is not
 * overridden, so a set of these treats only the same instance as a duplicate.
 */
package com.github.brinebex.common;

public class Transition <T> {
    private final State from;
    private final State to;
    private final T chr;

    private final Executor ex;


    public Transition(final State from,final T chr,final State to, final Executor ex){
        this.from=from;
        this.chr=chr;
        this.to=to;
        this.ex=ex;
    }
    public Transition(final State from,final T chr,final State to){
        this(from,chr,to,Executor.DONOTHING);
    }
    public State getFrom(){return from;}
    public State getTo(){return to;}
    public T getChr(){return chr;}
    public Executor getExecutor(){return ex;}

    @Override
    public String toString() {
        return from+" - "+chr+" -> "+to;
    }
}
