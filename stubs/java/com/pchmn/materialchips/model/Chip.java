/*
 * Stand-in for the MaterialChipsInput library, which no registry serves: a chip with a label and
 * an info text.
 */
package com.pchmn.materialchips.model;

public class Chip implements ChipInterface {
    private final String label;
    private final String info;

    public Chip(String label, String info) {
        this.label = label;
        this.info = info;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getInfo() {
        return info;
    }
}
