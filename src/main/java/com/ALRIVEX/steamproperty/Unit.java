package com.ALRIVEX.steamproperty;

/**
 * One unit name offered for a physical quantity; the physical index is the one Units was built
 * with.
 */
class Unit {
    private int physical;
    private String name;

    Unit(int physical, String name) {
        this.physical = physical;
        this.name = name;
    }
}
