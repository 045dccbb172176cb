package com.ALRIVEX.steamproperty;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** The rules of Fct: units, IF97 values, solvers, phase codes and markers, range checks, format. */
public class FctTest {

    private static final double ERR = -1.23456789E08;

    private interface Conv { double c(double v, String u); }

    /** Each unit u with its value: In_ gives the internal value, Out_ gives the value back. */
    private static void units(Conv in, Conv out, double internal, Object... uv) {
        for (int i = 0; i < uv.length; i += 2) {
            String u = (String) uv[i];
            double v = ((Number) uv[i + 1]).doubleValue();
            assertEquals(u, internal, in.c(v, u), 1e-9 * Math.abs(internal));
            assertEquals(u, v, out.c(internal, u), 1e-9 * Math.abs(v) + 1e-12);
        }
    }

    private static void near(double expected, double actual, double relTol) {
        assertEquals(expected, actual, relTol * Math.abs(expected));
    }

    @Test
    public void everyUnitConvertsBothWays() {
        units(Fct::In_pressure, Fct::Out_pressure, 1, "bar (a)", 10, "bar (g)", 8.98675, "MPa", 1, "kPa", 1000,
                "psi (a)", 145.03773773020923, "psi (g)", 145.03773773020923 - 14.69595, "atm", 1 / 0.101325);
        units(Fct::In_temperature, Fct::Out_temperature, 373.15, "°C", 100, "K", 373.15, "°F", 212, "R", 671.67);
        units(Fct::In_enthalpy, Fct::Out_enthalpy, 4.1868, "kJ/kg", 4.1868, "J/kg", 4186.8, "Btu/lb", 1.8, "kcal/kg", 1);
        units(Fct::In_entropy, Fct::Out_entropy, 4.1868, "kJ/kg/K", 4.1868, "J/kg/K", 4186.8, "Btu/lb/°F", 1, "kcal/kg/K", 1);
        units(Fct::In_volume, Fct::Out_volume, 0.062427960576, "m3/kg", 0.062427960576, "L/kg", 62.427960576,
                "ft3/lb", 1, "cm3/g", 62.427960576);
        units(Fct::In_quality, Fct::Out_quality, 0.25, "%", 25, "-", 0.25);
        // Output only: Cp and Cv take the entropy units, Gamma and Z the quality units
        units(Fct::In_entropy, Fct::Out_Cp, 4.1868, "J/kg/K", 4186.8, "Btu/lb/°F", 1);
        units(Fct::In_entropy, Fct::Out_Cv, 4.1868, "J/kg/K", 4186.8, "kcal/kg/K", 1);
        units(Fct::In_quality, Fct::Out_Gamma, 1.3, "%", 130, "-", 1.3);
        units(Fct::In_quality, Fct::Out_Compressibility, 0.9, "%", 90, "-", 0.9);
        for (Object[] c : new Object[][]{{"cP", 1.488163944}, {"Pa.s", 1.488163944e-3}, {"mPa.s", 1.488163944}, {"lb/ft/s", 1e-3}}) {
            near((Double) c[1], Fct.Out_Visco(1.488163944e-3, (String) c[0]), 1e-9);
        }
        // density units give 1/v
        near(1000, Fct.Out_volume(0.001, "kg/m3"), 1e-12);
        near(62.427960576, Fct.Out_volume(0.001, "lb/ft3"), 1e-9);
        near(1, Fct.Out_volume(0.001, "g/cm3"), 1e-12);
        // a difference has no offset
        near(18, Fct.Out_diffTemperature(10, "°F"), 1e-12);
        near(18, Fct.Out_diffTemperature(10, "R"), 1e-12);
        near(10, Fct.Out_diffTemperature(10, "°C"), 1e-12);
        near(10, Fct.Out_diffTemperature(10, "K"), 1e-12);
    }

    @Test
    public void if97VerificationAndSaturationValues() {
        double[] r = Fct.StmPTall(3, 300);
        near(0.00100215168, r[4], 1e-8);
        near(115.331273, r[2], 1e-8);
        near(0.392294792, r[3], 1e-8);
        near(4.17301218, r[6], 1e-8);
        r = Fct.StmPTall(0.0035, 300);
        near(2549.91145, r[2], 1e-8);
        near(8.52238967, r[3], 1e-8);
        near(3335.68375, Fct.StmPTH2(0.0035, 700), 1e-8);
        near(5219.76855, Fct.StmPTH2(0.5, 1500), 1e-8);
        near(6.112126774e-4, Fct.Pmin(), 1e-8);
        assertEquals(373.12, Fct.StmPT2(0.101325), 0.01);
        assertEquals(419.1, Fct.StmPQH2(0.101325, 0), 0.15);
        assertEquals(2675.6, Fct.StmPQH2(0.101325, 1), 0.1);
    }

    /** Index i of the state the solver gave is the input it was given. */
    private static void gives(double[] r, int i, double input) {
        near(input, r[i], 1e-9);
    }

    @Test
    public void eachSolverGivesBackItsInputs() {
        double[] r = Fct.StmPHall(0.1, 5000);       // above Tmax2: the package's own T(p,h) is off there
        gives(r, 0, 0.1);
        gives(r, 2, 5000);
        r = Fct.StmPSall(1, 4);                    // two-phase
        gives(r, 0, 1);
        gives(r, 3, 4);
        r = Fct.StmPVall(10, 0.00105);              // liquid
        gives(r, 0, 10);
        gives(r, 4, 0.00105);
        r = Fct.StmTVall(600, 0.05);                // vapour
        gives(r, 1, 600);
        gives(r, 4, 0.05);
        r = Fct.StmTSall(400, 1.55);                // liquid
        gives(r, 1, 400);
        gives(r, 3, 1.55);
        r = Fct.StmSHall(8, 5000);
        gives(r, 3, 8);
        gives(r, 2, 5000);
        r = Fct.StmVQall(0.5, 0.5);
        gives(r, 4, 0.5);
        gives(r, 5, 0.5);
        r = Fct.StmPQall(1, 0.3);
        gives(r, 0, 1);
        gives(r, 5, 0.3);
        r = Fct.StmTQall(400, 0.3);
        gives(r, 1, 400);
        gives(r, 5, 0.3);
    }

    @Test
    public void phaseCodesSaturatedEndsAndMarkers() {
        assertEquals(0, Fct.StmPTall(1, 300)[5], 0);
        assertEquals(1, Fct.StmPTall(1, 500)[5], 0);
        double[] r = Fct.StmPTall(30, 700);
        assertEquals(-1, r[5], 0);
        near(1000 * 30 * r[4] / (0.461526 * 700), r[10], 1e-12);    // Z = P v / (R T)
        near(r[6] / r[7], r[8], 1e-12);                             // Gamma = Cp / Cv

        // inside the dome: Q by the lever rule, Cp, Cv, Gamma and viscosity do not apply
        double hL = Fct.StmPQH2(1, 0), hV = Fct.StmPQH2(1, 1);
        r = Fct.StmPHall(1, 1500);
        near((1500 - hL) / (hV - hL), r[5], 1e-12);
        for (int i = 6; i <= 9; i++) assertEquals(-1, r[i], 0);

        // Q = 0 and Q = 1 are the saturated liquid and vapour, Cp and the rest included
        double Ts = Fct.StmPT2(10);
        for (int q = 0; q <= 1; q++) {
            double[] sat = Fct.StmPQall(10, q), side = Fct.StmPTall(10, Ts + (q == 0 ? -1e-6 : 1e-6));
            assertEquals(q, sat[5], 0);
            for (int i = 2; i <= 10; i++) near(side[i], sat[i], 1e-5);
        }
        // exactly at Tsat a single-phase input is the saturated vapour (the package takes liquid here)
        Ts = Fct.StmPT2(0.101325);
        assertEquals(Fct.StmPQH2(0.101325, 1), Fct.StmPTH2(0.101325, Ts), 1e-9);

        // what the package cannot take: markers, no throw
        r = Fct.StmPTall(200, 300);
        for (int i = 2; i <= 4; i++) assertEquals(ERR, r[i], 0);
        for (int i = 6; i <= 10; i++) assertEquals(-1, r[i], 0);
        r = Fct.StmTQall(700, 0.5);
        assertEquals(ERR, r[0], 0);
        assertEquals(ERR, r[2], 0);
    }

    @Test
    public void verifCodes() {
        assertEquals(0, Fct.verifPTint(1, 300, true)[0]);
        assertEquals(-1, Fct.verifPTint(200, 300, true)[0]);
        assertEquals(-10, Fct.verifPTint(1, 100, true)[0]);
        assertEquals(-11, Fct.verifPTint(200, 100, true)[0]);
        assertEquals(-100, Fct.verifPTint(60, 1500, true)[0]);
        assertEquals(-10, Fct.verifPTint(10, 1500, false)[0]);   // flag false: T stops at Tmax2
        assertEquals(0, Fct.verifPHint(1, 3000, true)[0]);
        assertEquals(-10, Fct.verifPHint(1, -50, true)[0]);
        assertEquals(-10, Fct.verifPHint(80, 4500, true)[0]);    // above Pmax2, h past T = Tmax2
        assertEquals(-1, Fct.verifPQint(30, 0.5, true)[0]);
        assertEquals(-10, Fct.verifVQint(0.5, 2, true)[0]);
        assertEquals(-1, Fct.verifVQint(1000, 0.5, true)[0]);
        assertEquals(-11, Fct.verifSHint(7, 100, true)[0]);
        assertEquals(0, Fct.verifTSint(500, 7, true)[0]);
    }

    @Test
    public void miseEnFormeRoundsAndDropsTrailingZeros() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("0.5", Fct.MiseEnForme(0.5, 3));
            assertEquals("50", Fct.MiseEnForme(50, 3));
            assertEquals("1.0133", Fct.MiseEnForme(1.013254, 4));
            assertEquals("1234567.89", Fct.MiseEnForme(1234567.891, 2));
            assertEquals("-123456789", Fct.MiseEnForme(ERR, 4));
            assertEquals("0", Fct.MiseEnForme(2.5e-13, 12));
        } finally {
            Locale.setDefault(before);
        }
    }
}
