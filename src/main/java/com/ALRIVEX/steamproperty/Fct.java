package com.ALRIVEX.steamproperty;

import com.hummeling.if97.IF97;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Steam property engine of the screen: unit conversions, range checks and the water/steam states,
 * whose IAPWS-IF97 equations come from com.hummeling:if97. Internal units: P MPa, T K, h kJ/kg,
 * s, Cp, Cv kJ/(kg·K), v m3/kg, quality a fraction, viscosity Pa·s. A state is the array
 * {P, T, H, S, V, Q, Cp, Cv, Gamma, Visco, Z}; Q is the quality in the dome, else 0 liquid,
 * 1 vapour, -1 above Pc. -1.23456789E08 marks what could not be computed (P to Q), -1 what does not
 * apply or could not be computed (Cp to Z). Nothing here throws to the screen.
 */
class Fct {

    static final double Pmax = 100, Pmax2 = 50, Tmin = 273.15, Tmax = 2273.15, Tmax2 = 1073.15;
    static final double Pc = IF97.pc, Tc = IF97.Tc, Rhoc = IF97.rhoc;

    /** Marks a value that is missing or could not be computed: the screen shows Error for it. */
    static final double ERR = -1.23456789E08;
    /** Relative step that puts a pressure or temperature just off the saturation line. */
    private static final double EPS = 1e-9;
    /** Default unit system of the package: MPa, K, kJ/kg, kJ/(kg·K), m3/kg, Pa·s. */
    private static final IF97 if97 = new IF97(IF97.UnitSystem.DEFAULT);

    /** A function of one variable (java.util.function needs API 24; the app runs from API 21). */
    private interface Fn { double f(double u); }

    /** Saturation pressure at Tmin, the lowest pressure of the range. */
    static double Pmin() { return if97.saturationPressureT(Tmin); }

    // Units ---------------------------------------------------------------------------------------
    // Each row {f, o}: internal = value * f + o.
    private static final double PSI = 6.894757293168e-3, FT3LB = 0.062427960576, F95 = 5. / 9;
    private static final String[] U_PRESSURE = {"bar (a)", "bar (g)", "MPa", "kPa", "psi (a)", "psi (g)", "atm"};
    private static final double[][] K_PRESSURE = {{0.1, 0}, {0.1, 0.101325}, {1, 0}, {1e-3, 0}, {PSI, 0}, {PSI, 14.69595 * PSI}, {0.101325, 0}};
    private static final String[] U_TEMPERATURE = {"°C", "K", "°F", "R"};
    private static final double[][] K_TEMPERATURE = {{1, 273.15}, {1, 0}, {F95, 459.67 * F95}, {F95, 0}};
    private static final String[] U_ENTHALPY = {"kJ/kg", "J/kg", "Btu/lb", "kcal/kg"};
    private static final double[][] K_ENTHALPY = {{1, 0}, {1e-3, 0}, {2.326, 0}, {4.1868, 0}};
    private static final String[] U_ENTROPY = {"kJ/kg/K", "J/kg/K", "Btu/lb/°F", "kcal/kg/K"};
    private static final double[][] K_ENTROPY = {{1, 0}, {1e-3, 0}, {4.1868, 0}, {4.1868, 0}};
    private static final String[] U_VOLUME = {"m3/kg", "L/kg", "ft3/lb", "cm3/g"};
    private static final double[][] K_VOLUME = {{1, 0}, {1e-3, 0}, {FT3LB, 0}, {1e-3, 0}};
    private static final String[] U_DENSITY = {"kg/m3", "lb/ft3", "g/cm3"};
    private static final double[][] K_DENSITY = {{1, 0}, {1 / FT3LB, 0}, {1000, 0}};
    private static final String[] U_QUALITY = {"%", "-"};
    private static final double[][] K_QUALITY = {{0.01, 0}, {1, 0}};
    private static final String[] U_VISCO = {"cP", "Pa.s", "mPa.s", "lb/ft/s"};
    private static final double[][] K_VISCO = {{1e-3, 0}, {1, 0}, {1e-3, 0}, {1.488163944, 0}};

    /** Value in unit u to the internal unit (in) or back (!in); NaN for a unit not in the table. */
    private static double conv(double value, String u, String[] noms, double[][] k, boolean in) {
        int i = Arrays.asList(noms).indexOf(u);
        if (i < 0) return Double.NaN;
        return in ? value * k[i][0] + k[i][1] : (value - k[i][1]) / k[i][0];
    }

    static double In_pressure(double v, String u) { return conv(v, u, U_PRESSURE, K_PRESSURE, true); }
    static double In_temperature(double v, String u) { return conv(v, u, U_TEMPERATURE, K_TEMPERATURE, true); }
    static double In_enthalpy(double v, String u) { return conv(v, u, U_ENTHALPY, K_ENTHALPY, true); }
    static double In_entropy(double v, String u) { return conv(v, u, U_ENTROPY, K_ENTROPY, true); }
    static double In_volume(double v, String u) { return conv(v, u, U_VOLUME, K_VOLUME, true); }
    static double In_quality(double v, String u) { return conv(v, u, U_QUALITY, K_QUALITY, true); }

    static double Out_pressure(double v, String u) { return conv(v, u, U_PRESSURE, K_PRESSURE, false); }
    static double Out_temperature(double v, String u) { return conv(v, u, U_TEMPERATURE, K_TEMPERATURE, false); }
    /** A temperature difference: no offset. */
    static double Out_diffTemperature(double v, String u) { return Out_temperature(v, u) - Out_temperature(0, u); }
    static double Out_enthalpy(double v, String u) { return conv(v, u, U_ENTHALPY, K_ENTHALPY, false); }
    static double Out_entropy(double v, String u) { return conv(v, u, U_ENTROPY, K_ENTROPY, false); }
    static double Out_Cp(double v, String u) { return Out_entropy(v, u); }
    static double Out_Cv(double v, String u) { return Out_entropy(v, u); }
    /** The volume, or the density 1/v when u is a density unit. */
    static double Out_volume(double v, String u) {
        return Arrays.asList(U_DENSITY).contains(u) ? conv(1 / v, u, U_DENSITY, K_DENSITY, false) : conv(v, u, U_VOLUME, K_VOLUME, false);
    }
    static double Out_quality(double v, String u) { return conv(v, u, U_QUALITY, K_QUALITY, false); }
    static double Out_Gamma(double v, String u) { return Out_quality(v, u); }
    static double Out_Compressibility(double v, String u) { return Out_quality(v, u); }
    static double Out_Visco(double v, String u) { return conv(v, u, U_VISCO, K_VISCO, false); }

    /** The value rounded to n decimals, without trailing zeros or point, '.' as decimal point. */
    static String MiseEnForme(double value, int n) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
        return BigDecimal.valueOf(value).setScale(n, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // States --------------------------------------------------------------------------------------

    /** f(u), or NaN where the package throws or gives no finite number. */
    private static double val(Fn f, double u) {
        try {
            double r = f.f(u);
            return Double.isNaN(r) || Double.isInfinite(r) ? Double.NaN : r;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Quantity k of the state array (2 h, 3 s, 4 v) at (P, T), single phase. */
    private static double pt(int k, double P, double T) {
        return val(t -> k == 2 ? if97.specificEnthalpyPT(P, t) : k == 3 ? if97.specificEntropyPT(P, t) : if97.specificVolumePT(P, t), T);
    }

    /** Quantity k (2 h, 3 s, 4 v) at saturation pressure P and quality x. */
    private static double px(int k, double P, double x) {
        return val(q -> k == 2 ? if97.specificEnthalpyPX(P, q) : k == 3 ? if97.specificEntropyPX(P, q) : if97.specificVolumePX(P, q), x);
    }

    /** u in [lo, hi] where the monotonic f(u) = y, by bisection; NaN where f cannot be computed. */
    private static double dicho(Fn f, double y, double lo, double hi) {
        boolean monte = val(f, hi) > val(f, lo);
        for (int i = 0; i < 200; i++) {
            double m = (lo + hi) / 2, fm = val(f, m);
            if (Double.isNaN(fm) || m <= lo || m >= hi) return Double.isNaN(fm) ? Double.NaN : m;
            if ((fm < y) == monte) lo = m; else hi = m;
        }
        return (lo + hi) / 2;
    }

    /**
     * The state array from (P, T) in single phase (x = -1), or from (P, x) at saturation
     * (0 <= x <= 1, T NaN). At x = 0 and x = 1 Cp, Cv and viscosity are read at a pressure just
     * above or below the saturation pressure, so the phase is the one asked for.
     */
    private static double[] etat(double P, double T, double x) {
        double Ts = P <= Pc ? val(if97::saturationTemperatureP, P) : Double.NaN;
        if (x < 0 && T == Ts) x = 1;     // exactly on the line: saturated vapour, not the package's choice
        boolean sat = x >= 0 && x <= 1;
        if (sat) T = Ts;
        double Pp = !sat ? P : x == 0 ? P * (1 + EPS) : x == 1 ? P * (1 - EPS) : Double.NaN;
        double[] r = {P, T, 0, 0, 0, sat ? x : P > Pc ? -1 : T < Ts ? 0 : T >= Ts ? 1 : Double.NaN, 0, 0, 0, 0, 0};
        for (int k = 2; k <= 4; k++) r[k] = sat ? px(k, P, x) : pt(k, P, T);
        r[6] = val(t -> if97.isobaricHeatCapacityPT(Pp, t), T);
        r[7] = val(t -> if97.isochoricHeatCapacityPT(Pp, t), T);
        r[8] = r[6] / r[7];
        r[9] = val(t -> if97.dynamicViscosityPT(Pp, t), T);
        r[10] = 1000 * P * r[4] / (IF97.R * T);
        for (int i = 0; i < r.length; i++) if (Double.isNaN(r[i])) r[i] = i <= 5 ? ERR : -1;
        return r;
    }

    /**
     * The state where quantity k (2 h, 3 s, 4 v) equals y, with P = a given and T sought (fixeP),
     * or T = a given and P sought. Inside the dome it is two-phase with Q by the lever rule; else
     * bisection on the forward function, on the side of the saturation line where the phase is.
     */
    private static double[] resout(boolean fixeP, double a, int k, double y) {
        double Ps = fixeP ? a : val(if97::saturationPressureT, a);   // NaN above Tc
        double lo = fixeP ? Tmin : Pmin(), hi = fixeP ? (a > Pmax2 ? Tmax2 : Tmax) : (a > Tmax2 ? Pmax2 : Pmax);
        if (Ps <= Pc) {
            double yL = px(k, Ps, 0), yV = px(k, Ps, 1);
            if (y >= yL && y <= yV) return etat(Ps, Double.NaN, (y - yL) / (yV - yL));
            double bs = fixeP ? val(if97::saturationTemperatureP, a) : Ps;
            // the liquid lies below Tsat at a given P, above Psat at a given T
            if ((y < yL) == fixeP) hi = bs * (1 - EPS); else lo = bs * (1 + EPS);
        }
        double b = dicho(u -> fixeP ? pt(k, a, u) : pt(k, u, a), y, lo, hi);
        return fixeP ? etat(a, b, -1) : etat(b, a, -1);
    }

    static double[] StmPTall(double P, double T) { return etat(P, T, -1); }
    static double[] StmPHall(double P, double H) { return resout(true, P, 2, H); }
    static double[] StmPSall(double P, double S) { return resout(true, P, 3, S); }
    static double[] StmPVall(double P, double V) { return resout(true, P, 4, V); }
    static double[] StmTVall(double T, double V) { return resout(false, T, 4, V); }
    static double[] StmTSall(double T, double S) { return resout(false, T, 3, S); }
    static double[] StmPQall(double P, double Q) { return etat(P, Double.NaN, Q); }
    static double[] StmTQall(double T, double Q) { return etat(val(if97::saturationPressureT, T), Double.NaN, Q); }
    static double[] StmVQall(double V, double Q) { return etat(dicho(p -> px(4, p, Q), V, Pmin(), Pc), Double.NaN, Q); }

    /**
     * h grows with P at a given s, so P comes by bisection over the P+S states. Where s cannot be
     * reached at a P (T stops at its bounds), the gap in s, weighted above any T, keeps the
     * function growing the same way.
     */
    static double[] StmSHall(double S, double H) {
        double P = dicho(p -> { double[] r = resout(true, p, 3, S); return r[2] + 1e4 * (S - r[3]); }, H, Pmin(), Pmax);
        return resout(true, P, 3, S);
    }

    static double StmPT2(double P) { return StmPQall(P, 0)[1]; }
    static double StmPTH2(double P, double T) { return StmPTall(P, T)[2]; }
    static double StmPTS2(double P, double T) { return StmPTall(P, T)[3]; }
    static double StmPTV2(double P, double T) { return StmPTall(P, T)[4]; }
    static double StmPHT2(double P, double H) { return StmPHall(P, H)[1]; }
    static double StmPHS2(double P, double H) { return StmPHall(P, H)[3]; }
    static double StmPST2(double P, double S) { return StmPSall(P, S)[1]; }
    static double StmPSH2(double P, double S) { return StmPSall(P, S)[2]; }
    static double StmPSQ2(double P, double S) { return StmPSall(P, S)[5]; }
    static double StmPQH2(double P, double Q) { return StmPQall(P, Q)[2]; }
    static double StmPQS2(double P, double Q) { return StmPQall(P, Q)[3]; }
    static double StmPVT2(double P, double V) { return StmPVall(P, V)[1]; }
    static double StmTQV2(double T, double Q) { return StmTQall(T, Q)[4]; }
    static double StmTSH2(double T, double S) { return StmTSall(T, S)[2]; }

    // Range checks --------------------------------------------------------------------------------
    // [0]: 0 fine, -1 first input out of its range, -10 the second, -11 both, -100 each in its
    // range but not the pair. flag: T reaches Tmax (true) or stops at Tmax2 (false).

    private static boolean entre(double v, double lo, double hi) { return v >= lo && v <= hi; }

    private static int[] code(boolean ok1, boolean ok2, boolean okPaire) {
        return new int[]{(ok1 ? 0 : -1) + (ok2 ? 0 : -10) + (ok1 && ok2 && !okPaire ? -100 : 0)};
    }

    /** The state gives back y as its quantity k, at a temperature within the range. */
    private static boolean rend(double[] r, int k, double y, boolean flag) {
        return Math.abs(r[k] - y) <= 1e-7 * Math.abs(y) + 1e-9 && r[1] <= (flag ? Tmax : Tmax2);
    }

    static int[] verifPTint(double P, double T, boolean flag) {
        return code(entre(P, Pmin(), Pmax), entre(T, Tmin, flag ? Tmax : Tmax2), T <= Tmax2 || P <= Pmax2);
    }
    static int[] verifPHint(double P, double H, boolean flag) { return verif2(entre(P, Pmin(), Pmax), StmPHall(P, H), 2, H, flag); }
    static int[] verifPSint(double P, double S, boolean flag) { return verif2(entre(P, Pmin(), Pmax), StmPSall(P, S), 3, S, flag); }
    static int[] verifPVint(double P, double V, boolean flag) { return verif2(entre(P, Pmin(), Pmax), StmPVall(P, V), 4, V, flag); }
    static int[] verifTVint(double T, double V, boolean flag) { return verif2(entre(T, Tmin, flag ? Tmax : Tmax2), StmTVall(T, V), 4, V, flag); }
    static int[] verifTSint(double T, double S, boolean flag) { return verif2(entre(T, Tmin, flag ? Tmax : Tmax2), StmTSall(T, S), 3, S, flag); }

    /** The first input in its range; the second, whose range depends on the first, judged only then. */
    private static int[] verif2(boolean ok1, double[] r, int k, double y, boolean flag) {
        return code(ok1, !ok1 || rend(r, k, y, flag), true);
    }

    /** Each of s and h bounds the other: a pair outside the domain has both out of range. */
    static int[] verifSHint(double S, double H, boolean flag) {
        double[] r = StmSHall(S, H);
        boolean ok = rend(r, 3, S, flag) && rend(r, 2, H, flag);
        return code(ok, ok, true);
    }

    static int[] verifPQint(double P, double Q, boolean flag) { return code(entre(P, Pmin(), Pc), entre(Q, 0, 1), true); }
    static int[] verifTQint(double T, double Q, boolean flag) { return code(entre(T, Tmin, Tc), entre(Q, 0, 1), true); }

    /** Q in 0..1; V, whose range depends on Q, judged only then. */
    static int[] verifVQint(double V, double Q, boolean flag) {
        boolean okQ = entre(Q, 0, 1);
        return code(!okQ || rend(StmVQall(V, Q), 4, V, flag), okQ, true);
    }
}
