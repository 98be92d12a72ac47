/*
 * Checks that an Alphabet acts as a named set: adding 1 twice still lets one removal leave it
 * absent, and removing 2, never added, changes nothing.
 */
package com.github.brinebex.common;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AlphabetTest {

    @Test
    void alphabetIsNamedSetOfCharacters() {
        Alphabet<Character> binary = new Alphabet<>("binary");
        binary.addCharacter('0');
        binary.addCharacter('1');
        binary.addCharacter('1');
        binary.removeCharacter('1');
        binary.removeCharacter('2');
        assertTrue(binary.contains('0'));
        assertFalse(binary.contains('1'));
        assertEquals("binary", binary.getName());
    }
}
