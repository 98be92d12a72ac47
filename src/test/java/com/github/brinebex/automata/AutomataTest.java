/*
 * Exercises the automaton library through JUnit by building automata with AutomataBuilder, from
 * state and transition sets, or from a list of EncState objects, then stepping them with nextState
 * and querying final states. JUnit's default per-method lifecycle recreates q0 and q1 for each
 * test, so their run counters start at zero every time. Those counters show whether
 * execCurrentState ran a state's action. Other tests pin validation messages, text formats, failed
 * inputs, duplicate edges and reset.
 */
package com.github.brinebex.automata;

import com.github.brinebex.automata.exception.IllegalAutomataException;
import com.github.brinebex.automata.exception.IllegalTransitionException;
import com.github.brinebex.common.Executor;
import com.github.brinebex.common.State;
import com.github.brinebex.common.Transition;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.*;

class AutomataTest {

    /** A state that counts how often its action ran. */
    static class CountingState extends State {
        int runs;
        CountingState(String label) {
            super(label);
        }
        @Override
        public void exec() {
            runs++;
        }
    }

    private final CountingState q0 = new CountingState("q0"), q1 = new CountingState("q1");

    /**
     * With no arguments this gives the empty state set that the first validation check refuses.
     */
    private static Set<State> set(State... states) {
        return new HashSet<>(Arrays.asList(states));
    }

    @Test
    void builderBuildsAutomataThatAcceptsOrRejectsWords() throws Exception {
        AutomataBuilder<Character> builder = new AutomataBuilder<Character>()
                .addState(q0, StateType.INITIAL).addState(q1, StateType.FINAL)
                .addTransition(q0, 'a', q1).addTransition(q1, 'b', q0, Executor.DONOTHING)
                .addTransition(new Transition<>(q1, 'a', q1));
        Automata<Character> automata = builder.getAutomata();
        // Reading a moves q0 to q1, and a second a loops on q1 through the edge added as a
        // Transition object; nextState returns the new current state.
        assertSame(q1, automata.nextState('a'));
        assertSame(q1, automata.nextState('a'));
        assertTrue(automata.checkIfCurrentStateIsFinal());
        automata.nextState('b');
        assertSame(q0, automata.getCurrentState());
        assertFalse(automata.checkIfCurrentStateIsFinal());
        // each call builds a new automaton, starting again from the initial state
        assertSame(q0, builder.getAutomata().getCurrentState());
    }

    @Test
    void brokenAutomataIsRefusedWithItsMessage() {
        CountingState other = new CountingState("other");
        Set<Transition<Character>> none = Collections.emptySet();
        // The empty state set is refused even though q0 is passed as both initial and final.
        assertEquals("State set is empty", assertThrows(IllegalAutomataException.class,
                () -> new Automata<>(set(), none, q0, set(q0))).getMessage());
        assertEquals("Initial state not passed.", assertThrows(IllegalAutomataException.class,
                () -> new AutomataBuilder<Character>().addState(q0, StateType.FINAL).getAutomata()).getMessage());
        assertEquals("A final state does not exist", assertThrows(IllegalAutomataException.class,
                () -> new AutomataBuilder<Character>().addState(q0, StateType.INITIAL).getAutomata()).getMessage());
        // q0 and other are distinct objects, so other, passed as initial here and as final below,
        // lies outside a state set that holds only q0.
        assertEquals("Initial states exists, but it's not mapped in state set", assertThrows(IllegalAutomataException.class,
                () -> new Automata<>(set(q0), none, other, set(q0))).getMessage());
        assertEquals("final states exist, but they're not mapped in state set", assertThrows(IllegalAutomataException.class,
                () -> new Automata<>(set(q0), none, q0, set(other))).getMessage());
        // An empty EncState list has no initial state and is refused with the same message as an
        // initial state outside the set.
        assertEquals("Initial states exists, but it's not mapped in state set", assertThrows(IllegalAutomataException.class,
                () -> new Automata<Character>(Collections.<EncState<Character>>emptyList())).getMessage());
    }

    @Test
    void constructorFromSetsPairsTransitionsWithTheirSourceState() throws Exception {
        Set<Transition<Character>> trans = new HashSet<>(Arrays.asList(
                new Transition<>(q0, 'a', q1), new Transition<>(q1, 'a', q0)));
        // Each Transition is attached to its source state, so the two a edges form the loop q0 to
        // q1 to q0, and q0, the only final state, is reached again after two steps.
        Automata<Character> automata = new Automata<>(set(q0, q1), trans, q0, set(q0));
        assertSame(q1, automata.nextState('a'));
        assertFalse(automata.checkIfCurrentStateIsFinal());
        assertSame(q0, automata.nextState('a'));
        assertTrue(automata.checkIfCurrentStateIsFinal());
    }

    @Test
    void encStateListStartsFromFirstInitialState() throws Exception {
        EncState<Character> a = new EncState<>(q0), b = new EncState<>(q1), c = new EncState<>(new CountingState("q2"));
        b.setInitial(true);
        b.setFinal(true);
        c.setInitial(true);
        b.addTransition('x', q0);
        // b and c are both marked initial, and the automaton starts at b's state q1, the first
        // initial one in list order; a is neither initial nor final.
        Automata<Character> automata = new Automata<>(Arrays.asList(a, b, c));
        assertSame(q1, automata.getCurrentState());
        assertSame(q0, automata.nextState('x'));
    }

    @Test
    void executorsRunOnTransitionAndStateActionOnRequest() throws Exception {
        AtomicInteger fired = new AtomicInteger();
        Automata<Character> automata = new AutomataBuilder<Character>()
                .addState(q0, StateType.INITIAL).addState(q1, StateType.FINAL)
                .addTransition(q0, 'a', q1, fired::incrementAndGet).addTransition(q1, 'a', q1).getAutomata();
        automata.nextState('a');
        // The executor runs once on the q0 to q1 step; the q1 self-loop has none, so the count
        // stays at 1.
        assertEquals(1, fired.get());
        automata.nextState('a');
        assertEquals(1, fired.get());
        // Moving into q1 does not run its action; only execCurrentState runs it, and only for the
        // current state, so q0 stays at zero.
        assertEquals(0, q1.runs);
        automata.execCurrentState();
        assertEquals(1, q1.runs);
        assertEquals(0, q0.runs);
    }

    @Test
    void inputWithNoWayOnThrowsAndKeepsTheCurrentState() throws Exception {
        CountingState outside = new CountingState("outside");
        AtomicInteger fired = new AtomicInteger();
        Set<Transition<Character>> trans = new HashSet<>(Arrays.asList(
                new Transition<>(q0, 'a', q1), new Transition<>(q1, 'z', outside, fired::incrementAndGet)));
        Automata<Character> automata = new Automata<>(set(q0, q1), trans, q0, set(q1));
        // q0 has no b edge, so nextState throws and the current state stays q0.
        assertThrows(IllegalTransitionException.class, () -> automata.nextState('b'));
        assertSame(q0, automata.getCurrentState());
        automata.nextState('a');
        // The z edge from q1 exists but leads to outside, which is not in the state set, so the
        // step fails and q1 stays current.
        assertThrows(IllegalTransitionException.class, () -> automata.nextState('z'));
        assertSame(q1, automata.getCurrentState());
        // the executor has run before the unknown target was found
        assertEquals(1, fired.get());
        // Only the successful a is in the read history; the failed b and z are not recorded.
        assertTrue(automata.toString().endsWith("read:[a]"));
    }

    @Test
    void describesAutomataBuilderTransitionAndState() throws Exception {
        AutomataBuilder<Character> builder = new AutomataBuilder<Character>()
                .addState(q0, StateType.INITIAL).addState(q0, StateType.FINAL).addTransition(q0, 'a', q0);
        // q0 was added both as initial and as final, yet the state set lists it once.
        assertEquals("Initial:(q0)finals:[(q0)]stateSet:[(q0)]transitions:[(q0) - a -> (q0)]", builder.toString());
        Automata<Character> automata = builder.getAutomata();
        automata.nextState('a');
        // The text shows the current state, each state with its outgoing edges, and the inputs
        // read so far.
        assertEquals("currentState:(q0)encArs:[(q0)[a -> (q0),]]read:[a]", automata.toString());
        assertEquals("(q0) - a -> (q1)", new Transition<>(q0, 'a', q1).toString());
        assertEquals("(q1)", q1.toString());
    }

    @Test
    void sameEdgeAddedTwiceIsKeptOnce() throws Exception {
        Automata<Character> automata = new AutomataBuilder<Character>()
                .addState(q0, StateType.INITIAL).addState(q0, StateType.FINAL)
                .addTransition(q0, 'a', q0).addTransition(q0, 'a', q0)
                .addTransition(new Transition<>(q0, 'a', q0)).getAutomata();
        // Two addTransition calls and one Transition object for the same q0 to q0 edge on a leave
        // a single edge.
        assertEquals("currentState:(q0)encArs:[(q0)[a -> (q0),]]read:[]", automata.toString());
        // with another executor the first one added runs, whatever the hash order
        AtomicInteger first = new AtomicInteger(), second = new AtomicInteger();
        for (int i = 0; i < 20; i++) {
            new AutomataBuilder<Character>().addState(q0, StateType.INITIAL).addState(q0, StateType.FINAL)
                    .addTransition(q0, 'a', q0, first::incrementAndGet)
                    .addTransition(q0, 'a', q0, second::incrementAndGet).getAutomata().nextState('a');
        }
        assertEquals(20, first.get());
        assertEquals(0, second.get());
    }

    @Test
    void resetReturnsEmptyBuilderAndKeepsThisOne() {
        AutomataBuilder<Character> builder = new AutomataBuilder<Character>().addState(q0, StateType.INITIAL);
        // reset hands back an empty builder, shown with a null initial state, while the original
        // still holds q0 as initial.
        assertEquals("Initial:nullfinals:[]stateSet:[]transitions:[]", builder.reset().toString());
        assertEquals("Initial:(q0)finals:[]stateSet:[(q0)]transitions:[]", builder.toString());
    }
}
