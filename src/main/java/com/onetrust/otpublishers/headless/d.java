/*
 * Maps short letter-and-digit names to int constants and has no methods or state, so its whole
 * contract is each name-to-value pair. Taken in the order a–z, A–Z, a0–z0, A0–Z0 and on through
 * a6–z6 and A6–P6, the values climb strictly from 2131427347 to 2131429414, so no two names share
 * a value. The declarations are grouped by letter rather than by value. Each field is a static
 * final int with a literal initializer, so the compiler copies its value into the classes that
 * read it, and a changed value reaches those classes only after they are recompiled.
 */
package com.onetrust.otpublishers.headless;

/** Resource identifiers. */
public final class d {

    /**
     * A is 2131427474, one above z (2131427473) near the end of the lowercase blocks, so the
     * unsuffixed uppercase names carry on the rising sequence where the unsuffixed lowercase names
     * stop.
     */
    public static final int A = 2131427474;
    /**
     * A0 (2131427761) is likewise one above z0 (2131427760); the step from a suffix's lowercase
     * run to its uppercase run is one for the unsuffixed names and for suffixes 0 through 3 and 5.
     */
    public static final int A0 = 2131427761;
    public static final int A1 = 2131428214;
    public static final int A2 = 2131428695;
    /**
     * A3 (2131428773) follows z3 by one, but B3 and D3 then jump by three and thirteen, and H3
     * (2131428829) sits 36 above G3.
     */
    public static final int A3 = 2131428773;
    /**
     * A4 is 2131429028 while z4 is 2131429026, so this lowercase-to-uppercase step is two, not
     * one; the values skip numbers here and elsewhere, and no constant can be derived from a
     * neighbouring name by adding one.
     */
    public static final int A4 = 2131429028;
    /**
     * A5 through Y5 are 25 consecutive values, 2131429247 to 2131429271, starting one above z5
     * (2131429246); Z5 then skips 2131429272 and takes 2131429273.
     */
    public static final int A5 = 2131429247;
    /**
     * A6 (2131429363) is two above z6 (2131429361), and B6 (2131429365) is two above A6 in turn,
     * so the digit-6 uppercase run opens with gaps before C6 follows B6 by one.
     */
    public static final int A6 = 2131429363;
    public static final int B = 2131427476;
    public static final int B0 = 2131427789;
    public static final int B1 = 2131428224;
    public static final int B2 = 2131428696;
    public static final int B3 = 2131428776;
    /**
     * B4 is 49 above A4 (2131429077 against 2131429028); the digit-4 uppercase values keep
     * stepping unevenly up to K4 (2131429199), after which K4 through Z4 are sixteen consecutive
     * numbers ending at 2131429214.
     */
    public static final int B4 = 2131429077;
    public static final int B5 = 2131429248;
    public static final int B6 = 2131429365;
    public static final int C = 2131427478;
    public static final int C0 = 2131427790;
    public static final int C1 = 2131428225;
    public static final int C2 = 2131428697;
    public static final int C3 = 2131428777;
    public static final int C4 = 2131429079;
    public static final int C5 = 2131429249;
    public static final int C6 = 2131429366;
    public static final int D = 2131427479;
    public static final int D0 = 2131427791;
    public static final int D1 = 2131428226;
    public static final int D2 = 2131428698;
    public static final int D3 = 2131428790;
    public static final int D4 = 2131429081;
    public static final int D5 = 2131429250;
    public static final int D6 = 2131429378;
    public static final int E = 2131427480;
    public static final int E0 = 2131427792;
    public static final int E1 = 2131428227;
    public static final int E2 = 2131428699;
    public static final int E3 = 2131428791;
    public static final int E4 = 2131429096;
    public static final int E5 = 2131429251;
    public static final int E6 = 2131429379;
    public static final int F = 2131427481;
    public static final int F0 = 2131427793;
    public static final int F1 = 2131428228;
    public static final int F2 = 2131428701;
    public static final int F3 = 2131428792;
    public static final int F4 = 2131429103;
    public static final int F5 = 2131429252;
    public static final int F6 = 2131429380;
    public static final int G = 2131427482;
    public static final int G0 = 2131427794;
    public static final int G1 = 2131428229;
    public static final int G2 = 2131428703;
    public static final int G3 = 2131428793;
    public static final int G4 = 2131429139;
    public static final int G5 = 2131429253;
    public static final int G6 = 2131429395;
    public static final int H = 2131427483;
    public static final int H0 = 2131427795;
    public static final int H1 = 2131428230;
    public static final int H2 = 2131428704;
    public static final int H3 = 2131428829;
    public static final int H4 = 2131429157;
    public static final int H5 = 2131429254;
    public static final int H6 = 2131429396;
    public static final int I = 2131427548;
    /**
     * I0 (2131427915) is 120 above H0 (2131427795); from I0 to S0 the eleven values 2131427915
     * through 2131427925 are consecutive, and T0 then jumps to 2131427960.
     */
    public static final int I0 = 2131427915;
    public static final int I1 = 2131428231;
    public static final int I2 = 2131428705;
    public static final int I3 = 2131428830;
    public static final int I4 = 2131429158;
    public static final int I5 = 2131429255;
    public static final int I6 = 2131429397;
    public static final int J = 2131427549;
    public static final int J0 = 2131427916;
    public static final int J1 = 2131428232;
    public static final int J2 = 2131428707;
    public static final int J3 = 2131428851;
    public static final int J4 = 2131429159;
    public static final int J5 = 2131429256;
    public static final int J6 = 2131429398;
    public static final int K = 2131427550;
    public static final int K0 = 2131427917;
    public static final int K1 = 2131428233;
    public static final int K2 = 2131428708;
    public static final int K3 = 2131428852;
    public static final int K4 = 2131429199;
    public static final int K5 = 2131429257;
    public static final int K6 = 2131429399;
    public static final int L = 2131427551;
    public static final int L0 = 2131427918;
    public static final int L1 = 2131428234;
    public static final int L2 = 2131428709;
    public static final int L3 = 2131428853;
    public static final int L4 = 2131429200;
    public static final int L5 = 2131429258;
    public static final int L6 = 2131429400;
    public static final int M = 2131427562;
    public static final int M0 = 2131427919;
    /**
     * M1 (2131428252) is 18 above L1, and N1 and O1 each step by two before O1 through T1 run
     * consecutively to 2131428261.
     */
    public static final int M1 = 2131428252;
    public static final int M2 = 2131428710;
    public static final int M3 = 2131428854;
    public static final int M4 = 2131429201;
    public static final int M5 = 2131429259;
    public static final int M6 = 2131429401;
    public static final int N = 2131427563;
    public static final int N0 = 2131427920;
    public static final int N1 = 2131428254;
    public static final int N2 = 2131428711;
    public static final int N3 = 2131428855;
    public static final int N4 = 2131429202;
    public static final int N5 = 2131429260;
    public static final int N6 = 2131429404;
    public static final int O = 2131427564;
    public static final int O0 = 2131427921;
    public static final int O1 = 2131428256;
    public static final int O2 = 2131428712;
    public static final int O3 = 2131428856;
    public static final int O4 = 2131429203;
    public static final int O5 = 2131429261;
    public static final int O6 = 2131429413;
    public static final int P = 2131427565;
    public static final int P0 = 2131427922;
    public static final int P1 = 2131428257;
    public static final int P2 = 2131428713;
    public static final int P3 = 2131428858;
    public static final int P4 = 2131429204;
    public static final int P5 = 2131429262;
    public static final int P6 = 2131429414;
    /**
     * Q and every later uppercase block end at suffix 5; the digit-6 uppercase run stops at P6,
     * whose value 2131429414 is the largest in the class.
     */
    public static final int Q = 2131427566;
    public static final int Q0 = 2131427923;
    public static final int Q1 = 2131428258;
    public static final int Q2 = 2131428714;
    public static final int Q3 = 2131428859;
    public static final int Q4 = 2131429205;
    public static final int Q5 = 2131429263;
    public static final int R = 2131427567;
    public static final int R0 = 2131427924;
    public static final int R1 = 2131428259;
    public static final int R2 = 2131428716;
    /**
     * R3 (2131428909) is 50 above Q3 (2131428859); R3, S3 and T3 are consecutive, and U3 through
     * Z3 form a second consecutive run from 2131428925 to 2131428930.
     */
    public static final int R3 = 2131428909;
    public static final int R4 = 2131429206;
    public static final int R5 = 2131429264;
    public static final int S = 2131427568;
    public static final int S0 = 2131427925;
    public static final int S1 = 2131428260;
    public static final int S2 = 2131428717;
    public static final int S3 = 2131428910;
    public static final int S4 = 2131429207;
    public static final int S5 = 2131429265;
    public static final int T = 2131427569;
    public static final int T0 = 2131427960;
    public static final int T1 = 2131428261;
    public static final int T2 = 2131428718;
    public static final int T3 = 2131428911;
    public static final int T4 = 2131429208;
    public static final int T5 = 2131429266;
    public static final int U = 2131427570;
    public static final int U0 = 2131427961;
    /**
     * U1 (2131428299) is 38 above T1 (2131428261), and X1 (2131428359) is 54 above W1
     * (2131428305), but X1, Y1 and Z1 are consecutive and Z1 sits one below a2 (2131428362).
     */
    public static final int U1 = 2131428299;
    public static final int U2 = 2131428719;
    public static final int U3 = 2131428925;
    public static final int U4 = 2131429209;
    public static final int U5 = 2131429267;
    public static final int V = 2131427572;
    public static final int V0 = 2131427962;
    public static final int V1 = 2131428300;
    public static final int V2 = 2131428720;
    public static final int V3 = 2131428926;
    public static final int V4 = 2131429210;
    public static final int V5 = 2131429268;
    public static final int W = 2131427573;
    public static final int W0 = 2131427963;
    public static final int W1 = 2131428305;
    public static final int W2 = 2131428721;
    public static final int W3 = 2131428927;
    public static final int W4 = 2131429211;
    public static final int W5 = 2131429269;
    public static final int X = 2131427575;
    public static final int X0 = 2131427964;
    public static final int X1 = 2131428359;
    public static final int X2 = 2131428722;
    public static final int X3 = 2131428928;
    public static final int X4 = 2131429212;
    public static final int X5 = 2131429270;
    public static final int Y = 2131427576;
    /**
     * Y0 (2131427997) is 33 above X0 and Z0 (2131428021) another 24, which is where the digit-0
     * uppercase run meets a1 at 2131428022.
     */
    public static final int Y0 = 2131427997;
    public static final int Y1 = 2131428360;
    public static final int Y2 = 2131428723;
    public static final int Y3 = 2131428929;
    public static final int Y4 = 2131429213;
    public static final int Y5 = 2131429271;
    /**
     * Z (2131427577) is one below a0 (2131427578), so each uppercase run passes the sequence on to
     * the next suffix's lowercase run; the steps Z0 to a1, Z1 to a2, Z2 to a3 and Z3 to a4 are
     * also one, Z4 to a5 is two and Z5 to a6 is 58.
     */
    public static final int Z = 2131427577;
    public static final int Z0 = 2131428021;
    public static final int Z1 = 2131428361;
    public static final int Z2 = 2131428724;
    public static final int Z3 = 2131428930;
    public static final int Z4 = 2131429214;
    public static final int Z5 = 2131429273;
    /**
     * a is 2131427347, the smallest value in the class, and a through t are twenty consecutive
     * numbers ending at 2131427366 before u jumps to 2131427464.
     */
    public static final int a = 2131427347;
    /**
     * a0 (2131427578) and b0 (2131427579) follow Z directly; c0 is 17 higher and d0 (2131427695)
     * another 99, after which d0 through p0 run consecutively to 2131427707.
     */
    public static final int a0 = 2131427578;
    /**
     * a1 through o1 are fifteen consecutive values from 2131428022 to 2131428036, starting one
     * past Z0 (2131428021).
     */
    public static final int a1 = 2131428022;
    /**
     * a2 (2131428362) is one above Z1, but b2 (2131428439) jumps 77, and further on r2
     * (2131428652) lies 144 above q2 (2131428508).
     */
    public static final int a2 = 2131428362;
    public static final int a3 = 2131428725;
    public static final int a4 = 2131428931;
    /**
     * a5 through u5 are 21 consecutive values, 2131429216 to 2131429236, after which v5 to z5 rise
     * in small uneven steps to 2131429246.
     */
    public static final int a5 = 2131429216;
    /**
     * a6 (2131429331) is 58 above Z5; b6 jumps six to 2131429337, and b6 through z6 are 25
     * consecutive values ending at 2131429361.
     */
    public static final int a6 = 2131429331;
    public static final int b = 2131427348;
    public static final int b0 = 2131427579;
    public static final int b1 = 2131428023;
    public static final int b2 = 2131428439;
    public static final int b3 = 2131428726;
    public static final int b4 = 2131428933;
    public static final int b5 = 2131429217;
    public static final int b6 = 2131429337;
    public static final int c = 2131427349;
    public static final int c0 = 2131427596;
    public static final int c1 = 2131428024;
    public static final int c2 = 2131428441;
    public static final int c3 = 2131428727;
    public static final int c4 = 2131428935;
    public static final int c5 = 2131429218;
    public static final int c6 = 2131429338;
    public static final int d = 2131427350;
    public static final int d0 = 2131427695;
    public static final int d1 = 2131428025;
    public static final int d2 = 2131428442;
    public static final int d3 = 2131428728;
    public static final int d4 = 2131428937;
    public static final int d5 = 2131429219;
    public static final int d6 = 2131429339;
    public static final int e = 2131427351;
    public static final int e0 = 2131427696;
    public static final int e1 = 2131428026;
    public static final int e2 = 2131428443;
    public static final int e3 = 2131428730;
    public static final int e4 = 2131428938;
    public static final int e5 = 2131429220;
    public static final int e6 = 2131429340;
    public static final int f = 2131427352;
    public static final int f0 = 2131427697;
    public static final int f1 = 2131428027;
    public static final int f2 = 2131428444;
    public static final int f3 = 2131428731;
    public static final int f4 = 2131428939;
    public static final int f5 = 2131429221;
    public static final int f6 = 2131429341;
    public static final int g = 2131427353;
    public static final int g0 = 2131427698;
    public static final int g1 = 2131428028;
    public static final int g2 = 2131428455;
    public static final int g3 = 2131428732;
    public static final int g4 = 2131428940;
    public static final int g5 = 2131429222;
    public static final int g6 = 2131429342;
    public static final int h = 2131427354;
    public static final int h0 = 2131427699;
    public static final int h1 = 2131428029;
    public static final int h2 = 2131428456;
    public static final int h3 = 2131428733;
    public static final int h4 = 2131428941;
    public static final int h5 = 2131429223;
    public static final int h6 = 2131429343;
    public static final int i = 2131427355;
    public static final int i0 = 2131427700;
    public static final int i1 = 2131428030;
    public static final int i2 = 2131428457;
    public static final int i3 = 2131428735;
    public static final int i4 = 2131428942;
    public static final int i5 = 2131429224;
    public static final int i6 = 2131429344;
    public static final int j = 2131427356;
    public static final int j0 = 2131427701;
    public static final int j1 = 2131428031;
    public static final int j2 = 2131428458;
    public static final int j3 = 2131428736;
    public static final int j4 = 2131428943;
    public static final int j5 = 2131429225;
    public static final int j6 = 2131429345;
    public static final int k = 2131427357;
    public static final int k0 = 2131427702;
    public static final int k1 = 2131428032;
    public static final int k2 = 2131428459;
    public static final int k3 = 2131428737;
    public static final int k4 = 2131428944;
    public static final int k5 = 2131429226;
    public static final int k6 = 2131429346;
    public static final int l = 2131427358;
    public static final int l0 = 2131427703;
    public static final int l1 = 2131428033;
    public static final int l2 = 2131428460;
    public static final int l3 = 2131428738;
    public static final int l4 = 2131428945;
    public static final int l5 = 2131429227;
    public static final int l6 = 2131429347;
    public static final int m = 2131427359;
    public static final int m0 = 2131427704;
    public static final int m1 = 2131428034;
    public static final int m2 = 2131428461;
    public static final int m3 = 2131428739;
    public static final int m4 = 2131428946;
    public static final int m5 = 2131429228;
    public static final int m6 = 2131429348;
    public static final int n = 2131427360;
    public static final int n0 = 2131427705;
    public static final int n1 = 2131428035;
    public static final int n2 = 2131428505;
    public static final int n3 = 2131428740;
    public static final int n4 = 2131428947;
    public static final int n5 = 2131429229;
    public static final int n6 = 2131429349;
    public static final int o = 2131427361;
    public static final int o0 = 2131427706;
    public static final int o1 = 2131428036;
    public static final int o2 = 2131428506;
    public static final int o3 = 2131428742;
    public static final int o4 = 2131428949;
    public static final int o5 = 2131429230;
    public static final int o6 = 2131429350;
    public static final int p = 2131427362;
    public static final int p0 = 2131427707;
    public static final int p1 = 2131428040;
    public static final int p2 = 2131428507;
    public static final int p3 = 2131428743;
    public static final int p4 = 2131428953;
    public static final int p5 = 2131429231;
    public static final int p6 = 2131429351;
    public static final int q = 2131427363;
    public static final int q0 = 2131427718;
    public static final int q1 = 2131428043;
    public static final int q2 = 2131428508;
    public static final int q3 = 2131428744;
    public static final int q4 = 2131428961;
    public static final int q5 = 2131429232;
    public static final int q6 = 2131429352;
    public static final int r = 2131427364;
    public static final int r0 = 2131427719;
    public static final int r1 = 2131428060;
    public static final int r2 = 2131428652;
    public static final int r3 = 2131428745;
    public static final int r4 = 2131428963;
    public static final int r5 = 2131429233;
    public static final int r6 = 2131429353;
    public static final int s = 2131427365;
    public static final int s0 = 2131427720;
    public static final int s1 = 2131428061;
    public static final int s2 = 2131428657;
    public static final int s3 = 2131428746;
    public static final int s4 = 2131428979;
    public static final int s5 = 2131429234;
    public static final int s6 = 2131429354;
    public static final int t = 2131427366;
    public static final int t0 = 2131427721;
    public static final int t1 = 2131428062;
    public static final int t2 = 2131428684;
    public static final int t3 = 2131428747;
    public static final int t4 = 2131428980;
    public static final int t5 = 2131429235;
    public static final int t6 = 2131429355;
    /**
     * u (2131427464) is 98 above t, and the unsuffixed lowercase names then rise unevenly (y is
     * 2131427469, z is 2131427473) to meet A one step later.
     */
    public static final int u = 2131427464;
    public static final int u0 = 2131427722;
    public static final int u1 = 2131428063;
    public static final int u2 = 2131428687;
    public static final int u3 = 2131428749;
    /**
     * u4 (2131429006) is 26 above t4 (2131428980); from here the digit-4 lowercase values rise by
     * one, eleven and six to x4, and x4 through z4 are consecutive.
     */
    public static final int u4 = 2131429006;
    public static final int u5 = 2131429236;
    public static final int u6 = 2131429356;
    public static final int v = 2131427465;
    public static final int v0 = 2131427732;
    /**
     * v1 (2131428188) lies 125 above u1 (2131428063); v1 through y1 are consecutive, and z1
     * (2131428213) sits one below A1.
     */
    public static final int v1 = 2131428188;
    public static final int v2 = 2131428689;
    public static final int v3 = 2131428768;
    public static final int v4 = 2131429007;
    public static final int v5 = 2131429238;
    public static final int v6 = 2131429357;
    public static final int w = 2131427466;
    public static final int w0 = 2131427734;
    public static final int w1 = 2131428189;
    public static final int w2 = 2131428690;
    public static final int w3 = 2131428769;
    public static final int w4 = 2131429018;
    public static final int w5 = 2131429240;
    public static final int w6 = 2131429358;
    public static final int x = 2131427467;
    public static final int x0 = 2131427735;
    public static final int x1 = 2131428190;
    public static final int x2 = 2131428691;
    public static final int x3 = 2131428770;
    public static final int x4 = 2131429024;
    public static final int x5 = 2131429243;
    public static final int x6 = 2131429359;
    public static final int y = 2131427469;
    public static final int y0 = 2131427736;
    public static final int y1 = 2131428191;
    public static final int y2 = 2131428693;
    public static final int y3 = 2131428771;
    public static final int y4 = 2131429025;
    public static final int y5 = 2131429245;
    public static final int y6 = 2131429360;
    public static final int z = 2131427473;
    public static final int z0 = 2131427760;
    public static final int z1 = 2131428213;
    public static final int z2 = 2131428694;
    public static final int z3 = 2131428772;
    public static final int z4 = 2131429026;
    public static final int z5 = 2131429246;
    /**
     * z6, at 2131429361, closes the lowercase digit-6 run and is the last declaration in the file,
     * though P6 (2131429414) holds the highest value.
     */
    public static final int z6 = 2131429361;
}
