/*
 * Stand-in for the MaterialChipsInput library, which no registry serves: what a chip shows.
 */
package com.pchmn.materialchips.model;

public interface ChipInterface {
    String getLabel();
}
