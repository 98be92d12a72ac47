package com.github.brinebex.automata;

import com.github.brinebex.automata.exception.IllegalTransitionException;
import com.github.brinebex.automata.exception.WrongCharacterException;
import com.github.brinebex.common.Executor;
import com.github.brinebex.common.State;

import java.util.HashSet;
import java.util.Set;

/**
 * 
 * This class is an encapsulated representation of a state {@link State}
 *
 * @param <T> the type of the characters read.
 */

class EncState<T> {

	private final State state;

	private final Set<TransitionElement<T>> trList;

	private boolean isInitial=false, isFinal=false;
	
	
	public EncState(final State state) {
		
		this.state=state;
		
		trList=new HashSet<>();
	}

	
	public void addTransition(final T chr, final State to){
		
		
		trList.add(new TransitionElement<>(chr,to,Executor.DONOTHING));
	}
	
	/**
	 * 
	 * @param chr is the character in which the Transition is mapped
	 * @param to  is the state the transition to
	 * @param ex  is the executor that will be called during the transition
	 */
	public void addTransition(final T chr, final State to, final Executor ex){
		
		trList.add(new TransitionElement<>(chr,to,ex));
	}
	
	/**
	 * This gets the next States knowing the character
	 * @param chr the mapped character 
	 * @return the state if the trasition is present in the subset or throws an exception
	 * @throws IllegalTransitionException 
	 */
	public State getNextState(final T chr) throws IllegalTransitionException{
		for (final TransitionElement<T> trEl : trList) {
			try {
				return trEl.execTransition(chr);
			} catch (WrongCharacterException e) {
			}
		}
		throw new IllegalTransitionException();
	}
	
	public void setInitial(boolean ini) {
		isInitial=ini;
	}
	
	public boolean isInitial() {
		return isInitial;
	}
	
	public void setFinal(boolean fin) {
		isFinal=fin;
	}
	
	public boolean isFinal() {
		return isFinal;
	}
	
	public State getState() {
		return state;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb= new StringBuilder();
		sb.append(state+"[");
		for(final TransitionElement<T> el : trList) {
			sb.append(el.getChr()+" -> "+el.getTo()+",");
		}
		return sb.append("]").toString();
	}
	
}
