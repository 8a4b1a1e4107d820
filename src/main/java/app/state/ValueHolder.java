package app.state;

import i6.i_2;

/**
 * Holds one String value, readable directly or through observeValue.
 */
public interface ValueHolder {

    String getValue();

    i_2<String> observeValue();

    void clear();
}
