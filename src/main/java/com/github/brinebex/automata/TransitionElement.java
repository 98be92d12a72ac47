package com.github.brinebex.automata;

import com.github.brinebex.automata.exception.WrongCharacterException;
import com.github.brinebex.common.Executor;
import com.github.brinebex.common.State;

import java.util.Objects;

/**
 * This class is package private, it's used by the EncState class to represent the transitions from state to state(s)
 * If you need a Transition class take a look at {@link com.github.brinebex.common.Transition}
 */
final class TransitionElement<T> {


    private final T chr;

    private final Executor ex;

    private final State to;

    public TransitionElement(final T chr, final State to, final Executor ex) {
        this.chr=chr;
        this.to=to;
        this.ex=ex;
    }

    /**
     * Throws a NullPointerException if this edge's character is null. A null argument counts as a
     * mismatch.
     */
    public State execTransition(final T chr) throws WrongCharacterException {
        if(!this.chr.equals(chr)){
            throw new WrongCharacterException();
        }
        ex.exec();
        return to;
    }

    protected T getChr(){
        return this.chr;
    }
    protected State getTo(){
        return this.to;
    }
    protected Executor getExecutor(){
        return this.ex;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj==null){
            return false;
        }
        // Subclasses never compare equal. The executor is ignored, so edges with the same
        // character and target are equal.
        if(!obj.getClass().equals(TransitionElement.class)){
            return false;
        }
        try{
            return chr.equals(((TransitionElement) obj).chr) && to.equals(((TransitionElement) obj).to);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(chr, to);
    }
}
