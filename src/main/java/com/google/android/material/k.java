/*
 * Holds two kinds of fixed data and declares no methods, so its whole behavior is what its static
 * fields contain. The int fields are compile-time constants, grouped into runs that mostly count
 * up by one from 0, and many of them repeat values held by other fields. The int[] fields hold
 * larger values, and several of them share single elements, adjacent pairs or whole runs with one
 * another. Because the int fields are constant variables, javac copies their values into every
 * class that reads them. A changed value therefore reaches a caller only once that caller is
 * recompiled, and reading such a field never triggers initialization of k.
 */
package com.google.android.material;

/** Internal resource identifiers for the library. */
public final class k {
  /**
   * A0 through Y0 continue the run that o0 starts at 0 and that a1 and b1 end at 41. Two values in
   * that span have no field: q0 jumps from p0's 1 to 3, and Z0 jumps from Y0's 37 to 39. A field
   * added to this run has to take one of those values, or extend the run past 41, to avoid
   * repeating a number.
   */
  public static final int A0 = 13;
  /**
   * A2 sits in the run y2=0, z2=1, A2=2 up to O2=16. P2 then jumps to 19 and Q2 to 20, so 17 and
   * 18 are absent from this run.
   */
  public static final int A2 = 2;
  /**
   * A3, D3, H3 and M3 all equal 1, so code that compares values cannot tell them apart. A switch
   * with both "case A3:" and "case D3:" fails to compile with a duplicate case label.
   */
  public static final int A3 = 1;
  /**
   * s4=0 through z4=7, then A4=8 and B4=9, form an unbroken run from 0 to 9.
   */
  public static final int A4 = 8;
  /**
   * t5=0 through z5=6 continue as A5=7 through D5=10. E5=12 and F5=14 then skip 11 and 13.
   */
  public static final int A5 = 7;
  /**
   * J5=0 through Z5=16, then a6 through z6 (17 to 42) and A6 through N6 (43 to 56), form one run.
   * O6 jumps to 59 and the run ends at V6=66, so 57 and 58 are absent. After that the numbering
   * starts over, with X6 at 0.
   */
  public static final int A6 = 43;
  public static final int B0 = 14;
  public static final int B2 = 3;
  public static final int B4 = 9;
  public static final int B5 = 8;
  public static final int B6 = 44;
  public static final int C0 = 15;
  public static final int C2 = 4;
  public static final int C3 = 0;
  public static final int C5 = 9;
  public static final int C6 = 45;
  public static final int D0 = 16;
  public static final int D2 = 5;
  public static final int D3 = 1;
  public static final int D5 = 10;
  public static final int D6 = 46;
  public static final int E0 = 17;
  public static final int E2 = 6;
  public static final int E3 = 2;
  /**
   * E4 starts its run at 0 and F4 follows at 2, leaving 1 unnamed. G4=3 through Y4=21 then
   * continue one step at a time.
   */
  public static final int E4 = 0;
  public static final int E5 = 12;
  public static final int E6 = 47;
  /**
   * F=1 through M=8 form a run that starts at 1, not 0. It is separate from the Q=0 run and from
   * the l=0 run, whose values overlap it.
   */
  public static final int F = 1;
  public static final int F0 = 18;
  public static final int F2 = 7;
  public static final int F4 = 2;
  public static final int F5 = 14;
  public static final int F6 = 48;
  public static final int G = 2;
  public static final int G0 = 19;
  public static final int G2 = 8;
  public static final int G3 = 0;
  public static final int G4 = 3;
  public static final int G6 = 49;
  public static final int H = 3;
  public static final int H0 = 20;
  /**
   * H1 and I1 (0 and 1) are a run of their own; L1=0, N1/O1 and S1/T1/U1 are other short runs that
   * also begin at 0.
   */
  public static final int H1 = 0;
  public static final int H2 = 9;
  public static final int H3 = 1;
  public static final int H4 = 4;
  /**
   * H5 is 0 and is the only H-prefixed field with a 5 suffix; it shares its value with b5, J5 and
   * t5.
   */
  public static final int H5 = 0;
  public static final int H6 = 50;
  public static final int I = 4;
  public static final int I0 = 21;
  public static final int I1 = 1;
  public static final int I2 = 10;
  public static final int I3 = 2;
  public static final int I4 = 5;
  public static final int I6 = 51;
  public static final int J = 5;
  public static final int J0 = 22;
  public static final int J2 = 11;
  public static final int J4 = 6;
  public static final int J5 = 0;
  public static final int J6 = 52;
  public static final int K = 6;
  public static final int K0 = 23;
  public static final int K2 = 12;
  public static final int K4 = 7;
  public static final int K5 = 1;
  public static final int K6 = 53;
  public static final int L = 7;
  public static final int L0 = 24;
  public static final int L1 = 0;
  public static final int L2 = 13;
  public static final int L3 = 0;
  public static final int L4 = 8;
  public static final int L5 = 2;
  public static final int L6 = 54;
  public static final int M = 8;
  public static final int M0 = 25;
  public static final int M2 = 14;
  public static final int M3 = 1;
  public static final int M4 = 9;
  public static final int M5 = 3;
  public static final int M6 = 55;
  public static final int N0 = 26;
  public static final int N1 = 0;
  public static final int N2 = 15;
  public static final int N3 = 2;
  public static final int N4 = 10;
  public static final int N5 = 4;
  public static final int N6 = 56;
  public static final int O0 = 27;
  public static final int O1 = 1;
  public static final int O2 = 16;
  public static final int O3 = 3;
  public static final int O4 = 11;
  public static final int O5 = 5;
  public static final int O6 = 59;
  public static final int P0 = 28;
  public static final int P2 = 19;
  public static final int P3 = 4;
  public static final int P4 = 12;
  public static final int P5 = 6;
  public static final int P6 = 60;
  /**
   * Q=0 through Z=9 continue as a0=10 through k0=20, giving one unbroken run of 21 values from 0
   * to 20.
   */
  public static final int Q = 0;
  public static final int Q0 = 29;
  public static final int Q2 = 20;
  public static final int Q4 = 13;
  public static final int Q5 = 7;
  public static final int Q6 = 61;
  public static final int R = 1;
  public static final int R0 = 30;
  public static final int R4 = 14;
  public static final int R5 = 8;
  public static final int R6 = 62;
  public static final int S = 2;
  public static final int S0 = 31;
  public static final int S1 = 0;
  /**
   * S2, T2 and U2 hold 0, 1 and 2, the same values as o2, p2 and q2 and as u2, v2 and w2.
   */
  public static final int S2 = 0;
  public static final int S4 = 15;
  public static final int S5 = 9;
  public static final int S6 = 63;
  public static final int T = 3;
  public static final int T0 = 32;
  public static final int T1 = 1;
  public static final int T2 = 1;
  public static final int T4 = 16;
  public static final int T5 = 10;
  public static final int T6 = 64;
  public static final int U = 4;
  public static final int U0 = 33;
  public static final int U1 = 2;
  public static final int U2 = 2;
  public static final int U4 = 17;
  public static final int U5 = 11;
  public static final int U6 = 65;
  public static final int V = 5;
  public static final int V0 = 34;
  public static final int V4 = 18;
  public static final int V5 = 12;
  public static final int V6 = 66;
  public static final int W = 6;
  public static final int W0 = 35;
  /**
   * W2=1 through Z2=4 continue as a3=6 through d3=9. No field in this run holds 0 or 5.
   */
  public static final int W2 = 1;
  public static final int W4 = 19;
  public static final int W5 = 13;
  public static final int X = 7;
  public static final int X0 = 36;
  public static final int X2 = 2;
  public static final int X4 = 20;
  public static final int X5 = 14;
  /**
   * X6, Y6 and Z6 restart at 0, 1 and 2 right after V6 reached 66, so they equal J5, K5 and L5 in
   * value.
   */
  public static final int X6 = 0;
  public static final int Y = 8;
  public static final int Y0 = 37;
  public static final int Y2 = 3;
  public static final int Y4 = 21;
  public static final int Y5 = 15;
  public static final int Y6 = 1;
  public static final int Z = 9;
  public static final int Z0 = 39;
  public static final int Z2 = 4;
  public static final int Z5 = 16;
  public static final int Z6 = 2;
  public static final int a0 = 10;
  public static final int a1 = 40;
  public static final int a3 = 6;
  public static final int a6 = 17;
  public static final int b0 = 11;
  public static final int b1 = 41;
  public static final int b3 = 7;
  /**
   * b5=0 through i5=7 step by one, giving eight values.
   */
  public static final int b5 = 0;
  public static final int b6 = 18;
  public static final int c0 = 12;
  public static final int c3 = 8;
  public static final int c5 = 1;
  public static final int c6 = 19;
  /**
   * c7=0 through j7=7 step by one, giving eight values, the same numbers as b5 through i5.
   */
  public static final int c7 = 0;
  public static final int d0 = 13;
  /**
   * d1=0 through j1=6 step by one, giving seven values.
   */
  public static final int d1 = 0;
  public static final int d3 = 9;
  public static final int d5 = 2;
  public static final int d6 = 20;
  public static final int d7 = 1;
  public static final int e0 = 14;
  public static final int e1 = 1;
  public static final int e5 = 3;
  public static final int e6 = 21;
  public static final int e7 = 2;
  public static final int f0 = 15;
  public static final int f1 = 2;
  /**
   * f3=0 through o3=9 step by one, giving ten values. r3/s3/t3, w3/x3 and z3/A3 are shorter runs
   * that also begin at 0.
   */
  public static final int f3 = 0;
  public static final int f5 = 4;
  public static final int f6 = 22;
  public static final int f7 = 3;
  public static final int g0 = 16;
  public static final int g1 = 3;
  public static final int g3 = 1;
  public static final int g5 = 5;
  public static final int g6 = 23;
  public static final int g7 = 4;
  public static final int h0 = 17;
  public static final int h1 = 4;
  public static final int h3 = 2;
  public static final int h5 = 6;
  public static final int h6 = 24;
  public static final int h7 = 5;
  public static final int i0 = 18;
  public static final int i1 = 5;
  public static final int i3 = 3;
  public static final int i5 = 7;
  public static final int i6 = 25;
  public static final int i7 = 6;
  public static final int j0 = 19;
  public static final int j1 = 6;
  public static final int j3 = 4;
  public static final int j4 = 0;
  public static final int j6 = 26;
  public static final int j7 = 7;
  public static final int k0 = 20;
  public static final int k2 = 0;
  public static final int k3 = 5;
  public static final int k6 = 27;
  /**
   * l=0 through s=7 step by one. v, w and x start over at 0, 1 and 2.
   */
  public static final int l = 0;
  public static final int l2 = 1;
  public static final int l3 = 6;
  public static final int l6 = 28;
  public static final int m = 1;
  public static final int m1 = 0;
  public static final int m3 = 7;
  public static final int m6 = 29;
  public static final int n = 2;
  public static final int n1 = 1;
  public static final int n3 = 8;
  public static final int n6 = 30;
  public static final int o = 3;
  public static final int o0 = 0;
  public static final int o2 = 0;
  public static final int o3 = 9;
  public static final int o6 = 31;
  public static final int p = 4;
  public static final int p0 = 1;
  public static final int p1 = 0;
  public static final int p2 = 1;
  public static final int p4 = 0;
  public static final int p6 = 32;
  public static final int q = 5;
  public static final int q0 = 3;
  public static final int q1 = 1;
  public static final int q2 = 2;
  public static final int q6 = 33;
  public static final int r = 6;
  public static final int r0 = 4;
  public static final int r1 = 2;
  public static final int r2 = 3;
  public static final int r3 = 0;
  public static final int r6 = 34;
  public static final int s = 7;
  public static final int s0 = 5;
  public static final int s3 = 1;
  public static final int s4 = 0;
  public static final int s6 = 35;
  public static final int t0 = 6;
  public static final int t3 = 2;
  public static final int t4 = 1;
  public static final int t5 = 0;
  public static final int t6 = 36;
  public static final int u0 = 7;
  public static final int u2 = 0;
  public static final int u4 = 2;
  public static final int u5 = 1;
  public static final int u6 = 37;
  public static final int v = 0;
  public static final int v0 = 8;
  public static final int v2 = 1;
  public static final int v4 = 3;
  public static final int v5 = 2;
  public static final int v6 = 38;
  public static final int w = 1;
  public static final int w0 = 9;
  public static final int w2 = 2;
  public static final int w3 = 0;
  public static final int w4 = 4;
  public static final int w5 = 3;
  public static final int w6 = 39;
  public static final int x = 2;
  public static final int x0 = 10;
  public static final int x3 = 1;
  public static final int x4 = 5;
  public static final int x5 = 4;
  public static final int x6 = 40;
  public static final int y0 = 11;
  public static final int y2 = 0;
  public static final int y4 = 6;
  public static final int y5 = 5;
  public static final int y6 = 41;
  public static final int z0 = 12;
  public static final int z2 = 1;
  public static final int z3 = 0;
  public static final int z4 = 7;
  public static final int z5 = 6;
  public static final int z6 = 42;

  /**
   * Unlike the int fields, array fields are not constant variables. Any read of k.a runs k's
   * static initializer, which builds every array in this class, while a read of k.A0 does not.
   * This array holds 29 values, so its positions run 0 to 28; position 12 holds the same value as
   * E1's only element.
   */
  public static final int[] a =
      new int[] {
        2130968665, 2130968672, 2130968673, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
        2130968950, 2130968991, 2130969031, 2130969032, 2130969071, 2130969250, 2130969257, 2130969266,
        2130969267, 2130969272, 2130969304, 2130969333, 2130969476, 2130969597, 2130969696, 2130969716,
        2130969717, 2130969885, 2130969889, 2130970032, 2130970045
      };

  /**
   * final fixes only which array b refers to. A write such as b[0] = 5 by any code changes what
   * every later reader of b sees, because all readers share this one instance. Its single value
   * also opens B1, c4 and i2.
   */
  public static final int[] b = new int[] {16842931};

  /**
   * Holds one value, which is also the first element of m0 and appears inside w1, z1 and I5.
   */
  public static final int[] c = new int[] {16843071};

  /**
   * Has length zero: a loop over it runs no iterations, and any index, even 0, throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] d = new int[] {};

  public static final int[] e =
      new int[] {2130968665, 2130968672, 2130968877, 2130969250, 2130969889, 2130970045};

  public static final int[] f = new int[] {2130969101, 2130969312};

  public static final int[] g =
      new int[] {
        16842994, 2130968742, 2130968743, 2130969465, 2130969466, 2130969593, 2130969817, 2130969832
      };

  /**
   * Holds the same six values in the same order as l5, yet the two are separate objects. So h ==
   * l5 is false, Arrays.equals(h, l5) is true, and a write to one does not show in the other.
   */
  public static final int[] h =
      new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  /**
   * Its second value, 16843161, is also the first element of j and the only element of m5.
   */
  public static final int[] i = new int[] {16842960, 16843161};

  public static final int[] j = new int[] {16843161, 16843849, 16843850, 16843851};

  public static final int[] k =
      new int[] {
        16842964, 16843919, 16844096, 2130969071, 2130969102, 2130969455, 2130969456, 2130969874
      };

  public static final int[] t = new int[] {2130969868, 2130969869, 2130969871, 2130969872};

  public static final int[] u = new int[] {2130969443, 2130969444, 2130969445};

  public static final int[] y = new int[] {16843033, 2130969858, 2130970030, 2130970031};

  public static final int[] z = new int[] {16843074, 2130970024, 2130970025, 2130970026};

  public static final int[] A =
      new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

  public static final int[] B =
      new int[] {
        16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969050, 2130969051,
        2130969052, 2130969053, 2130969055, 2130969056, 2130969057, 2130969058, 2130969075, 2130969138,
        2130969175, 2130969184, 2130969363, 2130969458, 2130969940, 2130969995
      };

  public static final int[] C =
      new int[] {
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968652,
        2130968705, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968745, 2130968746,
        2130968824, 2130968834, 2130968891, 2130968892, 2130968893, 2130968895, 2130968896, 2130968897,
        2130968898, 2130968915, 2130968917, 2130968928, 2130968960, 2130969022, 2130969027, 2130969028,
        2130969037, 2130969042, 2130969062, 2130969063, 2130969067, 2130969068, 2130969070, 2130969266,
        2130969288, 2130969461, 2130969462, 2130969463, 2130969464, 2130969467, 2130969468, 2130969469,
        2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969639, 2130969640,
        2130969641, 2130969695, 2130969697, 2130969724, 2130969726, 2130969727, 2130969728, 2130969781,
        2130969787, 2130969789, 2130969790, 2130969845, 2130969846, 2130969903, 2130969963, 2130969965,
        2130969966, 2130969967, 2130969969, 2130969970, 2130969971, 2130969972, 2130969983, 2130969984,
        2130970047, 2130970048, 2130970050, 2130970051, 2130970126, 2130970141, 2130970142, 2130970143,
        2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150
      };

  public static final int[] D =
      new int[] {
        2130968666, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969269, 2130969270,
        2130969525, 2130969604, 2130970124, 2130970125
      };

  public static final int[] E =
      new int[] {
        16843065, 2130969255, 2130969305, 2130969554, 2130969806, 2130969808, 2130970060, 2130970063,
        2130970065
      };

  public static final int[] N =
      new int[] {
        2130968674, 2130969071, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969258,
        2130969596, 2130969632, 2130969634, 2130969635
      };

  /**
   * Holds two values; the first is also the second element of m0.
   */
  public static final int[] O = new int[] {16843072, 2130969327};

  /**
   * Holds 22 values. Positions 13 through 19 contain a2's seven values in the same order, and
   * positions 20 and 21 hold the pair that makes up y3.
   */
  public static final int[] P =
      new int[] {
        16843039, 16843040, 16843840, 2130968674, 2130968692, 2130968693, 2130968694, 2130968695,
        2130968696, 2130968698, 2130968699, 2130968700, 2130969191, 2130969482, 2130969483, 2130969484,
        2130969632, 2130969634, 2130969635, 2130969638, 2130969799, 2130969802
      };

  /**
   * Holds a single value; it is one of many one-element arrays here, along with b, c, E1, K1, g4,
   * i4, n4, o4, m5, n5, p5, G5 and p7.
   */
  public static final int[] l0 = new int[] {2130968630};

  public static final int[] m0 =
      new int[] {
        16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968755, 2130968756, 2130968758,
        2130968951, 2130968952, 2130968954, 2130968955, 2130968957
      };

  public static final int[] n0 =
      new int[] {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968827, 2130968828,
        2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
        2130968842, 2130968843, 2130968844, 2130968845, 2130968850, 2130968851, 2130968852, 2130968854,
        2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969088,
        2130969256, 2130969274, 2130969280, 2130969748, 2130969799, 2130969802, 2130969813, 2130969985,
        2130970000
      };

  public static final int[] c1 =
      new int[] {
        2130968826, 2130968846, 2130968847, 2130968848, 2130969795, 2130969833, 2130969835
      };

  public static final int[] k1 = new int[] {2130969306, 2130969308, 2130969309};

  public static final int[] l1 = new int[] {2130968866, 2130968869};

  public static final int[] o1 = new int[] {2130968867, 2130969513, 2130969796};

  public static final int[] s1 =
      new int[] {
        2130968882, 2130968883, 2130968884, 2130968958, 2130969104, 2130969105, 2130969106, 2130969107,
        2130969108, 2130969109, 2130969110, 2130969111, 2130969120, 2130969186, 2130969529, 2130969765,
        2130969767, 2130969875, 2130970032, 2130970034, 2130970035, 2130970042, 2130970046
      };

  public static final int[] t1 = new int[] {2130969373, 2130969374};

  public static final int[] u1 =
      new int[] {16843173, 16843551, 16844359, 2130968631, 2130969359};

  public static final int[] v1 = new int[] {16843015, 2130968740, 2130968747, 2130968748};

  public static final int[] w1 =
      new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637,
        2130968686, 2130968687, 2130968688, 2130968819, 2130968940, 2130968941, 2130969049, 2130969151,
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969167, 2130969168,
        2130969169, 2130969244, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
        2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
        2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
        2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404,
        2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
        2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
        2130969422, 2130969423, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432,
        2130969433, 2130969436, 2130969448, 2130969587, 2130969588, 2130969647, 2130969661, 2130969693,
        2130969718, 2130969719, 2130969720, 2130970068, 2130970070, 2130970072, 2130970131
      };

  public static final int[] x1 =
      new int[] {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687, 2130968688,
        2130968819, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968937, 2130968940,
        2130968941, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
        2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969165, 2130969166,
        2130969167, 2130969168, 2130969169, 2130969244, 2130969366, 2130969375, 2130969376, 2130969377,
        2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
        2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
        2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
        2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
        2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
        2130969418, 2130969419, 2130969420, 2130969422, 2130969423, 2130969427, 2130969428, 2130969429,
        2130969430, 2130969431, 2130969432, 2130969433, 2130969436, 2130969441, 2130969448
      };

  public static final int[] y1 = new int[] {2130968943, 2130969666};

  public static final int[] z1 =
      new int[] {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968636, 2130968637, 2130968686, 2130968687, 2130968688, 2130968819, 2130968936, 2130968940,
        2130968941, 2130969017, 2130969049, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
        2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969244, 2130969375, 2130969376,
        2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
        2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392,
        2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
        2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
        2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969417, 2130969418,
        2130969419, 2130969420, 2130969422, 2130969423, 2130969427, 2130969428, 2130969429, 2130969430,
        2130969431, 2130969432, 2130969433, 2130969436, 2130969448, 2130969587, 2130969588, 2130969647,
        2130969661, 2130969693, 2130969720, 2130970070, 2130970072
      };

  public static final int[] A1 = new int[] {2130969358, 2130969873};

  public static final int[] B1 =
      new int[] {
        16842931, 2130969370, 2130969371, 2130969372, 2130969421, 2130969434, 2130969435
      };

  public static final int[] C1 =
      new int[] {
        2130968650, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992,
        2130968993, 2130968994, 2130969551
      };

  public static final int[] D1 =
      new int[] {
        2130968647, 2130968649, 2130968683, 2130968890, 2130969054, 2130969190, 2130969844, 2130970008
      };

  /**
   * Its only value also appears in a (position 12), F1, J1, N, k, x2, a4, c4 and a5.
   */
  public static final int[] E1 = new int[] {2130969071};

  public static final int[] F1 =
      new int[] {2130968881, 2130969071, 2130969112, 2130969256, 2130969813, 2130969827};

  public static final int[] G1 = new int[] {2130968690, 2130968691};

  public static final int[] J1 =
      new int[] {
        16842766, 2130968674, 2130968675, 2130968704, 2130969071, 2130969088, 2130969127, 2130969128,
        2130969256, 2130969271, 2130969527, 2130969714, 2130969748, 2130969799, 2130969802, 2130969813,
        2130970116
      };

  /**
   * Its only value equals the first element of G1, which adds one more value after it.
   */
  public static final int[] K1 = new int[] {2130968690};

  public static final int[] M1 = new int[] {2130969344, 2130969459};

  public static final int[] P1 =
      new int[] {
        2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182
      };

  public static final int[] Q1 =
      new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969174, 2130969183, 2130969184, 2130969185,
        2130970110
      };

  public static final int[] R1 = new int[] {16843017, 16843264, 2130969187};

  /**
   * W1 is this array with its middle value removed: both start with 16842755 and end with
   * 16842961.
   */
  public static final int[] V1 = new int[] {16842755, 16842960, 16842961};

  public static final int[] W1 = new int[] {16842755, 16842961};

  public static final int[] X1 =
      new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
      };

  public static final int[] Y1 = new int[] {16843173, 16844052};

  public static final int[] Z1 =
      new int[] {
        2130968634, 2130968701, 2130968722, 2130968959, 2130968980, 2130969295, 2130969296, 2130969297,
        2130969298, 2130969627, 2130969751, 2130969753, 2130969762, 2130970133
      };

  /**
   * The same seven values, in the same order, fill positions 13 through 19 of P.
   */
  public static final int[] a2 =
      new int[] {
        2130969482, 2130969483, 2130969484, 2130969632, 2130969634, 2130969635, 2130969638
      };

  public static final int[] b2 =
      new int[] {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968984, 2130969189, 2130969587, 2130969589, 2130970068, 2130970070,
        2130970072
      };

  /**
   * Has 21 values, like e2, and its first 16 match e2's position by position. Only the last five
   * differ: here they run 2130970135 to 2130970139, one step above e2's 2130970134 to 2130970138.
   */
  public static final int[] c2 =
      new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968984, 2130969189, 2130969587, 2130969589, 2130970070, 2130970072, 2130970135,
        2130970136, 2130970137, 2130970138, 2130970139
      };

  public static final int[] d2 =
      new int[] {
        2130968984, 2130969049, 2130969189, 2130969356, 2130969589, 2130969647, 2130969650, 2130969651,
        2130969652, 2130969653, 2130969836, 2130970070
      };

  /**
   * See c2: the two arrays share their first 16 values and differ only in their final five.
   */
  public static final int[] e2 =
      new int[] {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968984, 2130969189, 2130969587, 2130969589, 2130970070, 2130970072, 2130970134,
        2130970135, 2130970136, 2130970137, 2130970138
      };

  public static final int[] f2 =
      new int[] {
        2130969189, 2130969589, 2130969590, 2130969591, 2130969608, 2130969610, 2130969611, 2130970074,
        2130970075, 2130970076, 2130970128, 2130970129, 2130970130
      };

  public static final int[] g2 =
      new int[] {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968686, 2130968687, 2130968688, 2130968819, 2130968940, 2130968941, 2130969244, 2130969375,
        2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
        2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
        2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
        2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
        2130969408, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
        2130969417, 2130969418, 2130969419, 2130969420, 2130969422, 2130969423, 2130969427, 2130969428,
        2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969436, 2130969448, 2130969526,
        2130969531, 2130969553, 2130969557
      };

  public static final int[] h2 =
      new int[] {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969032, 2130969040, 2130969532, 2130969812
      };

  public static final int[] i2 = new int[] {16842931, 16842996, 16842997, 16843137};

  public static final int[] j2 = new int[] {2130969303, 2130969307};

  public static final int[] m2 = new int[] {16843436, 16843437};

  public static final int[] n2 = new int[] {2130968667, 2130968668, 2130968669, 2130968670};

  public static final int[] s2 =
      new int[] {2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490};

  public static final int[] t2 = new int[] {16843296, 2130969830, 2130969831};

  public static final int[] x2 =
      new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968674, 2130968675, 2130968968,
        2130969071, 2130969272, 2130969275, 2130969277, 2130969278, 2130969281, 2130969282, 2130969748,
        2130969799, 2130969802, 2130969876, 2130969877
      };

  public static final int[] R2 = new int[] {2130968825, 2130969795, 2130969835};

  public static final int[] V2 =
      new int[] {
        16843277, 2130968997, 2130968998, 2130968999, 2130969000, 2130969603, 2130969725, 2130970155,
        2130970156, 2130970157
      };

  public static final int[] e3 =
      new int[] {
        16843191, 16843192, 16843193, 16843194, 2130969325, 2130969337, 2130969338, 2130969345,
        2130969346, 2130969350
      };

  public static final int[] p3 =
      new int[] {
        16843237, 2130968754, 2130968827, 2130968829, 2130968830, 2130968831, 2130968832, 2130969748,
        2130969799, 2130969802, 2130969870, 2130969876, 2130969877
      };

  /**
   * v3 is this array without its middle value, and p5's only value equals the last element of
   * both.
   */
  public static final int[] q3 = new int[] {2130968747, 2130968818, 2130970118};

  public static final int[] u3 =
      new int[] {2130969033, 2130969038, 2130969039, 2130969041, 2130969364};

  public static final int[] v3 = new int[] {2130968747, 2130970118};

  /**
   * The same adjacent pair appears, in this order, in C4 at positions 7 and 8, in I5 at 57 and 58,
   * in P at 20 and 21, and also in x2, p3, c4, n0 and J1.
   */
  public static final int[] y3 = new int[] {2130969799, 2130969802};

  /**
   * B3 and F3 have three values each and differ only at position 0; positions 1 and 2 are equal.
   */
  public static final int[] B3 = new int[] {16843958, 16844159, 2130969458};

  public static final int[] F3 = new int[] {16842804, 16844159, 2130969458};

  public static final int[] J3 = new int[] {2130968868, 2130969357};

  public static final int[] K3 =
      new int[] {2130969477, 2130969479, 2130969596, 2130969886, 2130970033};

  public static final int[] Q3 =
      new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static final int[] R3 =
      new int[] {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968633, 2130968944,
        2130969281, 2130969282, 2130969607, 2130969807, 2130970053
      };

  public static final int[] S3 =
      new int[] {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969713, 2130969878
      };

  public static final int[] T3 =
      new int[] {2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563};

  public static final int[] U3 =
      new int[] {
        2130968636, 2130968637, 2130969049, 2130969586, 2130969588, 2130969647, 2130969718, 2130969719,
        2130969720, 2130970070
      };

  public static final int[] V3 = new int[] {2130969609, 2130969612};

  public static final int[] W3 =
      new int[] {2130968643, 2130968983, 2130969366, 2130969564, 2130969587, 2130969814};

  public static final int[] X3 = new int[] {2130969003, 2130969367};

  public static final int[] Y3 = new int[] {2130969936, 2130969937, 2130969938};

  public static final int[] Z3 =
      new int[] {16843093, 16843097, 16843173, 2130969481, 2130969799};

  public static final int[] a4 =
      new int[] {
        2130968674, 2130969071, 2130969323, 2130969324, 2130969329, 2130969330, 2130969334, 2130969335,
        2130969336, 2130969348, 2130969349, 2130969350, 2130969362, 2130969549
      };

  public static final int[] b4 =
      new int[] {2130969247, 2130969332, 2130969550, 2130969632, 2130969638};

  public static final int[] c4 =
      new int[] {
        16842931, 16842964, 16842973, 16843039, 2130968707, 2130969038, 2130969039, 2130969060,
        2130969071, 2130969247, 2130969324, 2130969326, 2130969328, 2130969329, 2130969330, 2130969331,
        2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
        2130969347, 2130969350, 2130969351, 2130969549, 2130969799, 2130969802, 2130969880, 2130969881,
        2130969882, 2130969883, 2130970054
      };

  public static final int[] d4 = new int[] {2130968865, 2130969935};

  public static final int[] e4 =
      new int[] {
        2130968651, 2130969046, 2130969047, 2130969048, 2130969457, 2130969522, 2130969530, 2130969592,
        2130969601, 2130969614, 2130969750, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857,
        2130970055, 2130970056, 2130970057
      };

  public static final int[] f4 = new int[] {16843126, 16843465, 2130969626};

  public static final int[] g4 = new int[] {2130969867};

  public static final int[] h4 =
      new int[] {16842972, 16843551, 2130969409, 2130969587, 2130970131};

  public static final int[] i4 = new int[] {2130969513};

  public static final int[] k4 = new int[] {2130969555, 2130970122};

  public static final int[] l4 = new int[] {2130969631, 2130969637};

  public static final int[] m4 =
      new int[] {
        16842948, 16842987, 16842993, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
        2130969368, 2130969746, 2130969843, 2130969859
      };

  public static final int[] n4 = new int[] {2130969314};

  public static final int[] o4 = new int[] {2130968697};

  public static final int[] q4 =
      new int[] {
        16842970, 16843039, 16843296, 16843364, 2130968870, 2130968933, 2130969005, 2130969192,
        2130969283, 2130969365, 2130969721, 2130969722, 2130969774, 2130969775, 2130969884, 2130969893,
        2130970132
      };

  public static final int[] r4 =
      new int[] {
        2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971,
        2130968972, 2130968973
      };

  public static final int[] C4 =
      new int[] {
        2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969799,
        2130969802, 2130969876, 2130969877
      };

  public static final int[] D4 =
      new int[] {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969245, 2130969246, 2130969360, 2130969361,
        2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970021, 2130970022, 2130970023,
        2130970027, 2130970060, 2130970061, 2130970062, 2130970064
      };

  public static final int[] Z4 = new int[] {2130969840, 2130969841, 2130969842};

  public static final int[] a5 =
      new int[] {
        16843039, 2130968612, 2130968638, 2130968671, 2130968674, 2130968675, 2130969071, 2130969523
      };

  public static final int[] j5 =
      new int[] {16842930, 16843126, 16843131, 16843362, 2130969696};

  /**
   * Its second value equals the first element of m7, and its first value equals q7's first.
   */
  public static final int[] k5 = new int[] {16842960, 2130968942};

  /**
   * Same contents as h, in a separate array object, so identity checks between the two fail while
   * element comparison succeeds.
   */
  public static final int[] l5 =
      new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static final int[] m5 = new int[] {16843161};

  public static final int[] n5 = new int[] {2130969011};

  public static final int[] o5 =
      new int[] {
        16843044, 16843045, 16843074, 2130969816, 2130969852, 2130969899, 2130969900, 2130969904,
        2130970014, 2130970015, 2130970016, 2130970059, 2130970066, 2130970067
      };

  public static final int[] p5 = new int[] {2130970118};

  public static final int[] q5 = new int[] {16842754, 16842994, 16843087};

  /**
   * Holds 26 values. The first 22 rise by exactly one each, from 2130969907 to 2130969928, and the
   * last four (930, 932, 933 and 934 after the shared prefix) break that step.
   */
  public static final int[] r5 =
      new int[] {
        2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914,
        2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
        2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969930, 2130969932,
        2130969933, 2130969934
      };

  public static final int[] s5 =
      new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969175, 2130969184, 2130969940, 2130969995
      };

  public static final int[] G5 = new int[] {2130969990};

  /**
   * Holds 67 values, so valid positions are 0 through 66. By row, the first line fills positions 0
   * to 8, and each full line after it adds eight more, ending with positions 65 and 66.
   */
  public static final int[] I5 =
      new int[] {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
        2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
        2130968721, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130969079,
        2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969093, 2130969094, 2130969095,
        2130969096, 2130969097, 2130969099, 2130969100, 2130969103, 2130969251, 2130969252, 2130969253,
        2130969254, 2130969262, 2130969263, 2130969264, 2130969265, 2130969642, 2130969643, 2130969644,
        2130969645, 2130969646, 2130969663, 2130969664, 2130969665, 2130969710, 2130969711, 2130969712,
        2130969799, 2130969802, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969890,
        2130969891, 2130969892
      };

  public static final int[] W6 = new int[] {16842804, 2130969086, 2130969087};

  public static final int[] a7 =
      new int[] {
        16842927, 16843072, 2130968741, 2130968879, 2130968880, 2130968945, 2130968946, 2130968947,
        2130968948, 2130968949, 2130968950, 2130969476, 2130969478, 2130969524, 2130969549, 2130969594,
        2130969595, 2130969696, 2130969885, 2130969887, 2130969888, 2130970032, 2130970036, 2130970037,
        2130970038, 2130970039, 2130970040, 2130970041, 2130970043, 2130970044
      };

  public static final int[] b7 =
      new int[] {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968674
      };

  /**
   * Its first 11 values equal positions 1 through 11 of b2, and its last value equals b2's
   * position 16.
   */
  public static final int[] k7 =
      new int[] {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970068
      };

  public static final int[] l7 =
      new int[] {
        16842960, 2130968658, 2130968938, 2130968939, 2130969065, 2130969367, 2130969584, 2130969647,
        2130969860, 2130970069, 2130970071
      };

  public static final int[] m7 =
      new int[] {2130968942, 2130969734, 2130969735, 2130969736, 2130969737};

  public static final int[] n7 =
      new int[] {16842752, 16842970, 2130969633, 2130969636, 2130970006};

  public static final int[] o7 = new int[] {16842964, 2130968674, 2130968675};

  /**
   * Its one value also opens w1, x1, z1, g2 and m4.
   */
  public static final int[] p7 = new int[] {16842948};

  /**
   * Its first value is also the first element of i and k5 and the second of V1.
   */
  public static final int[] q7 = new int[] {16842960, 16842994, 16842995};
}
