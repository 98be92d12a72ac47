/*
 * Signals that a transition's character differs from the one read.
 */
package com.github.brinebex.automata.exception;

public class WrongCharacterException extends Exception {
	private static final long serialVersionUID=6952289581161582216L;
}
