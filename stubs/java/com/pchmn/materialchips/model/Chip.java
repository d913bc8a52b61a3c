/*
 * Stand-in for the MaterialChipsInput library, which no registry serves: a chip with a label. The
 * app passes an info text too, which nothing reads.
 */
package com.pchmn.materialchips.model;

public class Chip implements ChipInterface {
    private final String label;

    public Chip(String label, String info) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
