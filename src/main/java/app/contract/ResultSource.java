package app.contract;

import i6.i_2;

/**
 * Exposes results both as an i_2 and through a ResultListener.
 */
public interface ResultSource {

    i_2 getSource();

    /**
     * Takes a single ResultListener.
     */
    void setListener(ResultListener resultListener);
}
