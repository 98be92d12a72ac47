/*
 * Keeps a named set of characters of type T. Adding a character twice has no effect, and
 * membership follows the characters' equals and hashCode, as HashSet does.
 */
package com.github.brinebex.common;

import java.util.HashSet;
import java.util.Set;

public class Alphabet <T> {

    private final Set<T> alpha;
    private final String name;

    public Alphabet(final String name){
        this.alpha=new HashSet<>();
        this.name=name;
    }

    public void addCharacter(final T chr){
        alpha.add(chr);
    }

    public void removeCharacter(final T chr){
        alpha.remove(chr);
    }

    public boolean contains(final T chr){
        return alpha.contains(chr);
    }

    /**
     *
     * @return the name associated with this alphabet used to identify the alphabet
     */
    public String getName(){
        return name;
    }

}
