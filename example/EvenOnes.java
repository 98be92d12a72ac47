/*
 * Decides for each command-line word whether it holds an even number of 1s, with a two-state
 * automaton that flips state on 1 and stays put on 0. A fresh automaton is taken from the builder
 * for each word, so each starts in the initial state: 1001 ends in even and is accepted, 111 ends
 * in odd and is rejected, and 12 fails on 2, which has no transition.
 */
import com.github.brinebex.automata.Automata;
import com.github.brinebex.automata.AutomataBuilder;
import com.github.brinebex.automata.StateType;
import com.github.brinebex.automata.exception.IllegalTransitionException;
import com.github.brinebex.common.State;

/**
 * Accepts the words over 0 and 1 that hold an even number of 1s.
 * Run after the build: java -cp target/classes example/EvenOnes.java 1001 111 12
 */
public class EvenOnes {
    static State state(String label) {
        return new State(label) {
            @Override
            public void exec() {
            }
        };
    }

    public static void main(String[] args) throws Exception {
        State even = state("even"), odd = state("odd");
        AutomataBuilder<Character> builder = new AutomataBuilder<Character>()
                .addState(even, StateType.INITIAL).addState(even, StateType.FINAL)
                .addTransition(even, '0', even).addTransition(even, '1', odd)
                .addTransition(odd, '0', odd).addTransition(odd, '1', even);
        for (String word : args) {
            Automata<Character> automata = builder.getAutomata();
            // Declared outside the try so that the catch can report the character that had no
            // transition.
            int i = 0;
            try {
                for (; i < word.length(); i++) {
                    automata.nextState(word.charAt(i));
                }
                System.out.println(word + " " + (automata.checkIfCurrentStateIsFinal() ? "accepted" : "rejected"));
            } catch (IllegalTransitionException e) {
                System.out.println(word + " rejected: no transition for '" + word.charAt(i) + "' from " + automata.getCurrentState());
            }
        }
    }
}
