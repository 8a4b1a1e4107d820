/*
 * Lazily splits a character sequence into string pieces. Subclasses supply where separators start
 * and end. hasNext performs the search and caches one piece. next hands that piece out and resets
 * the state, so the following hasNext searches again from offset. An offset of −1 marks the input
 * as used up.
 */
package app.security.crypto;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplittingIterator implements Iterator {
    /**
     * Piece found by hasNext. next clears it after returning it.
     */
    public String nextValue;
    public final CharSequence sequence;
    /**
     * Number of pieces still allowed. When it reaches 1, the next piece takes the whole rest of
     * the sequence.
     */
    public int limit;
    /**
     * Index where the next search starts, or −1 once the sequence is used up.
     */
    public int offset;
    // 1: a value is ready, 2: nothing computed yet, 3: no more values, 4: computing
    public int state;

    /**
     * Given the index where a separator starts, returns the index just past it.
     */
    public abstract int findSeparatorEnd(int i);

    /**
     * Returns where the next separator starts at or after the index, or −1 if there is none.
     */
    public abstract int findSeparatorStart(int i);

    public SplittingIterator(StringSplitter splitter, CharSequence charSequence) {
        this.state = 2;
        this.offset = 0;
        Object config = splitter.config;
        this.limit = Integer.MAX_VALUE;
        this.sequence = charSequence;
    }

    @Override
    public final boolean hasNext() {
        // States 1 and 3 answer at once. In state 2 the next piece is computed, with state 4 set
        // meanwhile, so a reentrant call made during the search throws IllegalStateException.
        int currentState = this.state;
        if (currentState == 4) {
            throw new IllegalStateException();
        }
        int stateIndex = currentState - 1;
        String value = null;
        if (currentState == 0) {
            throw null;
        }
        boolean result = true;
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                this.state = 4;
                int start = this.offset;
                while (true) {
                    int current = this.offset;
                    if (current == -1) {
                        this.state = 3;
                        break;
                    }
                    int end = findSeparatorStart(current);
                    int next;
                    // With no separator left, the piece runs to the end. The offset of −1 then
                    // makes the following call end in state 3.
                    if (end == -1) {
                        end = this.sequence.length();
                        this.offset = -1;
                        next = -1;
                    } else {
                        next = findSeparatorEnd(end);
                        this.offset = next;
                    }
                    // An empty separator match at the piece start moves the search one character
                    // further without moving start. Example: if both find methods return their
                    // argument on "ab", the first pass matches at 0 and moves the offset to 1. The
                    // second pass matches at 1, giving the piece "a".
                    if (next == start) {
                        // Empty separator match: step one character further.
                        next++;
                        this.offset = next;
                        if (next > this.sequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    if (start < end) {
                        this.sequence.charAt(start);
                    }
                    if (start < end) {
                        this.sequence.charAt(end - 1);
                    }
                    int remaining = this.limit;
                    // At the last allowed piece, the piece stretches to the end of the sequence
                    // and the offset of −1 stops further pieces.
                    if (remaining == 1) {
                        end = this.sequence.length();
                        this.offset = -1;
                        if (end > start) {
                            this.sequence.charAt(end - 1);
                        }
                    } else {
                        this.limit = remaining - 1;
                    }
                    value = this.sequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = value;
                if (this.state != 3) {
                    this.state = 1;
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Returning to state 2 makes the next hasNext search again from offset.
            this.state = 2;
            String value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
