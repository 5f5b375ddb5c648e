package com.ixtalio.dictek.model;

import java.io.Serializable;

/**
 * Pairs a word with its definition; both stay null until set, and accessors are final.
 */
public class Item implements Serializable {
    private String word;
    private String definition;


    final public String getWord() {
        return word;
    }

    final public void setWord(String word) {
        this.word = word;
    }

    final public String getDefinition() {
        return definition;
    }

    final public void setDefinition(String definition) {
        this.definition = definition;
    }
}
