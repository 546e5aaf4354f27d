/*
 * Holds fixed tables of attribute resource ids as int arrays, the form Android's
 * obtainStyledAttributes takes, where the returned TypedArray keeps the value for attrs[i] at
 * index i. Four fields take generated R.styleable arrays directly. Every other field is a blank
 * final that the one static block fills with literal ids when the class is first initialized.
 * There are no methods, and nothing here writes to an array after that block, so a reader picks a
 * field and reads positions from it. Readers index by position, so the order inside each array is
 * part of its contract, not just its contents.
 */
package com.raltemex.app;

// ===========================================================
// Constants
// ===========================================================

// Attribute resource id arrays, one per styleable declaration.
public final class StyleableAttrIds {

    // Arrays of the styleables the views and preferences read by name; their index order is the
    // attribute order of each declare-styleable in res/values/attrs_p0708.xml.
    public static final int[] fadingToolbar = R.styleable.FadingToolbar;
    /**
     * Holds the same array object as R.styleable.PinEntryView, not a copy, because a plain
     * reference assignment never copies in Java. Positions here therefore match that generated
     * styleable exactly. Field initializers run in textual order before the static block below, so
     * these four are set before any literal array is built.
     */
    public static final int[] PinEntryView = R.styleable.PinEntryView;
    /**
     * Same aliasing as the field above: reading index i here and in
     * R.styleable.ConfirmationSwitchPreference gives the same id, because both names point at one
     * array.
     */
    public static final int[] ConfirmationSwitchPreference = R.styleable.ConfirmationSwitchPreference;
    /**
     * Refers to R.styleable.ExtendedListPreference itself, so any change to that styleable's
     * attribute list shows up here with no edit to this class.
     */
    public static final int[] ExtendedListPreference = R.styleable.ExtendedListPreference;

    /**
     * Blank finals, each with no initializer, so Java requires the static block to assign every
     * one exactly once. Declaring a new field here without assigning it below fails to compile,
     * and so does assigning one twice.
     */
    public static final int[] attrIdsLoA;
    public static final int[] attrIdsLoB;
    public static final int[] attrIdsLoC;
    public static final int[] attrIdsLoD;
    public static final int[] attrIdsLoE;
    public static final int[] attrIdsLoF;
    public static final int[] attrIdsLoG;
    public static final int[] attrIdsLoH;
    public static final int[] attrIdsLoI;
    public static final int[] attrIdsLoJ;
    public static final int[] attrIdsLoK;
    public static final int[] attrIdsLoL;
    public static final int[] attrIdsLoM;
    public static final int[] attrIdsLoN;
    public static final int[] attrIdsLoO;
    public static final int[] attrIdsLoP;
    public static final int[] attrIdsLoQ;
    public static final int[] attrIdsLoR;
    public static final int[] attrIdsLoS;
    public static final int[] attrIdsLoT;
    public static final int[] attrIdsLoU;
    public static final int[] attrIdsLoV;
    public static final int[] attrIdsLoW;
    public static final int[] attrIdsLoX;
    public static final int[] attrIdsLoY;
    public static final int[] attrIdsLoZ;
    /**
     * The attrIdsUp series follows the same rule as the attrIdsLo fields above: one array each,
     * assigned once in the static block.
     */
    public static final int[] attrIdsUpA;
    public static final int[] attrIdsUpB;
    public static final int[] attrIdsUpC;
    public static final int[] attrIdsUpD;
    public static final int[] attrIdsUpE;
    public static final int[] attrIdsUpF;
    public static final int[] attrIdsUpG;
    public static final int[] attrIdsUpH;
    public static final int[] attrIdsUpI;
    public static final int[] attrIdsUpJ;
    public static final int[] attrIdsUpK;
    public static final int[] attrIdsUpL;
    public static final int[] attrIdsUpM;
    public static final int[] attrIdsUpN;
    public static final int[] attrIdsUpO;
    public static final int[] attrIdsUpP;
    public static final int[] attrIdsUpQ;
    public static final int[] attrIdsUpR;
    public static final int[] attrIdsUpS;
    public static final int[] attrIdsUpT;
    public static final int[] attrIdsUpU;
    public static final int[] attrIdsUpV;
    public static final int[] attrIdsUpW;
    public static final int[] attrIdsUpX;
    public static final int[] attrIdsUpY;
    public static final int[] attrIdsUpZ;
    /**
     * Fields with a 0 suffix repeat the Lo and Up lettering; the suffix only keeps the names
     * apart, and each still gets its own array below.
     */
    public static final int[] attrIdsLoA0;
    public static final int[] attrIdsLoB0;
    public static final int[] attrIdsLoC0;
    public static final int[] attrIdsLoD0;
    public static final int[] attrIdsLoE0;
    public static final int[] attrIdsLoF0;
    public static final int[] attrIdsLoG0;
    public static final int[] attrIdsLoH0;
    public static final int[] attrIdsLoI0;
    public static final int[] attrIdsLoJ0;
    public static final int[] attrIdsLoK0;
    public static final int[] attrIdsLoL0;
    public static final int[] attrIdsLoM0;
    public static final int[] attrIdsLoN0;
    public static final int[] attrIdsLoO0;
    public static final int[] attrIdsLoP0;
    public static final int[] attrIdsLoQ0;
    public static final int[] attrIdsLoR0;
    public static final int[] attrIdsLoS0;
    public static final int[] attrIdsLoT0;
    public static final int[] attrIdsLoU0;
    public static final int[] attrIdsLoV0;
    public static final int[] attrIdsLoW0;
    public static final int[] attrIdsLoX0;
    public static final int[] attrIdsLoY0;
    public static final int[] attrIdsLoZ0;
    /**
     * The Up fields with a 0 suffix are declared in the same letter order as their assignments
     * below, which keeps a declaration and its literal easy to match.
     */
    public static final int[] attrIdsUpA0;
    public static final int[] attrIdsUpB0;
    public static final int[] attrIdsUpC0;
    public static final int[] attrIdsUpD0;
    public static final int[] attrIdsUpE0;
    public static final int[] attrIdsUpF0;
    public static final int[] attrIdsUpG0;
    public static final int[] attrIdsUpH0;
    public static final int[] attrIdsUpI0;
    public static final int[] attrIdsUpJ0;
    public static final int[] attrIdsUpK0;
    public static final int[] attrIdsUpL0;
    public static final int[] attrIdsUpM0;
    public static final int[] attrIdsUpN0;
    public static final int[] attrIdsUpO0;
    public static final int[] attrIdsUpP0;
    public static final int[] attrIdsUpQ0;
    public static final int[] attrIdsUpR0;
    public static final int[] attrIdsUpS0;
    public static final int[] attrIdsUpT0;
    public static final int[] attrIdsUpU0;
    public static final int[] attrIdsUpV0;
    public static final int[] attrIdsUpW0;
    public static final int[] attrIdsUpX0;
    public static final int[] attrIdsUpY0;
    public static final int[] attrIdsUpZ0;
    /**
     * The 1-suffixed series starts here; like the others, each name is bound once and keeps that
     * array for the life of the class.
     */
    public static final int[] attrIdsLoA1;
    public static final int[] attrIdsLoB1;
    public static final int[] attrIdsLoC1;
    public static final int[] attrIdsLoD1;
    public static final int[] attrIdsLoE1;
    public static final int[] attrIdsLoF1;
    public static final int[] attrIdsLoG1;
    public static final int[] attrIdsLoH1;
    public static final int[] attrIdsLoI1;
    public static final int[] attrIdsLoJ1;
    public static final int[] attrIdsLoK1;
    public static final int[] attrIdsLoL1;
    public static final int[] attrIdsLoM1;
    public static final int[] attrIdsLoN1;
    public static final int[] attrIdsLoO1;
    public static final int[] attrIdsLoP1;
    public static final int[] attrIdsLoQ1;
    public static final int[] attrIdsLoR1;
    public static final int[] attrIdsLoS1;
    public static final int[] attrIdsLoT1;
    public static final int[] attrIdsLoU1;
    public static final int[] attrIdsLoV1;
    public static final int[] attrIdsLoW1;
    public static final int[] attrIdsLoX1;
    public static final int[] attrIdsLoY1;
    public static final int[] attrIdsLoZ1;
    /**
     * The Up fields with a 1 suffix; UpV1 and UpW1 in this run end up with equal contents but
     * separate objects.
     */
    public static final int[] attrIdsUpA1;
    public static final int[] attrIdsUpB1;
    public static final int[] attrIdsUpC1;
    public static final int[] attrIdsUpD1;
    public static final int[] attrIdsUpE1;
    public static final int[] attrIdsUpF1;
    public static final int[] attrIdsUpG1;
    public static final int[] attrIdsUpH1;
    public static final int[] attrIdsUpI1;
    public static final int[] attrIdsUpJ1;
    public static final int[] attrIdsUpK1;
    public static final int[] attrIdsUpL1;
    public static final int[] attrIdsUpM1;
    public static final int[] attrIdsUpN1;
    public static final int[] attrIdsUpO1;
    public static final int[] attrIdsUpP1;
    public static final int[] attrIdsUpQ1;
    public static final int[] attrIdsUpR1;
    public static final int[] attrIdsUpS1;
    public static final int[] attrIdsUpT1;
    public static final int[] attrIdsUpU1;
    public static final int[] attrIdsUpV1;
    public static final int[] attrIdsUpW1;
    public static final int[] attrIdsUpX1;
    public static final int[] attrIdsUpY1;
    public static final int[] attrIdsUpZ1;
    /**
     * The 2-suffixed series; UpF2 and UpG2 here, like LoX2 and LoL, are equal in content only.
     */
    public static final int[] attrIdsLoA2;
    public static final int[] attrIdsLoB2;
    public static final int[] attrIdsLoC2;
    public static final int[] attrIdsLoD2;
    public static final int[] attrIdsLoE2;
    public static final int[] attrIdsLoF2;
    public static final int[] attrIdsLoG2;
    public static final int[] attrIdsLoH2;
    public static final int[] attrIdsLoI2;
    public static final int[] attrIdsLoJ2;
    public static final int[] attrIdsLoK2;
    public static final int[] attrIdsLoL2;
    public static final int[] attrIdsLoM2;
    public static final int[] attrIdsLoN2;
    public static final int[] attrIdsLoO2;
    public static final int[] attrIdsLoP2;
    public static final int[] attrIdsLoQ2;
    public static final int[] attrIdsLoR2;
    public static final int[] attrIdsLoS2;
    public static final int[] attrIdsLoT2;
    public static final int[] attrIdsLoU2;
    public static final int[] attrIdsLoV2;
    public static final int[] attrIdsLoW2;
    public static final int[] attrIdsLoX2;
    public static final int[] attrIdsLoY2;
    public static final int[] attrIdsLoZ2;
    /**
     * The Up fields with a 2 suffix; these include the longest consecutive run in the class, at
     * attrIdsUpO2.
     */
    public static final int[] attrIdsUpA2;
    public static final int[] attrIdsUpB2;
    public static final int[] attrIdsUpC2;
    public static final int[] attrIdsUpD2;
    public static final int[] attrIdsUpE2;
    public static final int[] attrIdsUpF2;
    public static final int[] attrIdsUpG2;
    public static final int[] attrIdsUpH2;
    public static final int[] attrIdsUpI2;
    public static final int[] attrIdsUpJ2;
    public static final int[] attrIdsUpK2;
    public static final int[] attrIdsUpL2;
    public static final int[] attrIdsUpM2;
    public static final int[] attrIdsUpN2;
    public static final int[] attrIdsUpO2;
    public static final int[] attrIdsUpP2;
    public static final int[] attrIdsUpQ2;
    public static final int[] attrIdsUpR2;
    public static final int[] attrIdsUpS2;
    public static final int[] attrIdsUpT2;
    public static final int[] attrIdsUpU2;
    public static final int[] attrIdsUpV2;
    public static final int[] attrIdsUpW2;
    public static final int[] attrIdsUpX2;
    public static final int[] attrIdsUpY2;
    public static final int[] attrIdsUpZ2;
    /**
     * The 3-suffixed series covers only LoA3 through LoO3, so the last declaration and the last
     * assignment are both attrIdsLoO3.
     */
    public static final int[] attrIdsLoA3;
    public static final int[] attrIdsLoB3;
    public static final int[] attrIdsLoC3;
    public static final int[] attrIdsLoD3;
    public static final int[] attrIdsLoE3;
    public static final int[] attrIdsLoF3;
    public static final int[] attrIdsLoG3;
    public static final int[] attrIdsLoH3;
    public static final int[] attrIdsLoI3;
    public static final int[] attrIdsLoJ3;
    public static final int[] attrIdsLoK3;
    public static final int[] attrIdsLoL3;
    public static final int[] attrIdsLoM3;
    public static final int[] attrIdsLoN3;
    public static final int[] attrIdsLoO3;

    static {
        // The block runs once, when the class is first initialized, and builds each array from a
        // fresh literal. No array refers to another, so the order of the assignments carries no
        // dependency. This array holds five consecutive ids, 2130968660 through 2130968664. A
        // TypedArray built from it has indexes 0 to 4, and index 2 holds the value for 2130968662.
        attrIdsLoA = new int[] {
                2130968660,
                2130968661,
                2130968662,
                2130968663,
                2130968664
        };
        // Twenty-nine ids in ascending order, so valid indexes run 0 to 28. Index 0 is 2130968665
        // and index 28 is 2130970045; index 27 is 2130970032, an id that also appears in LoJ, UpT
        // and UpU1. LoF starts with the same two ids, but at index 2 this array has 2130968673
        // where LoF has 2130968877. Matching on ids across arrays therefore says nothing about
        // matching indexes.
        attrIdsLoB = new int[] {
                2130968665,
                2130968672,
                2130968673,
                2130968945,
                2130968946,
                2130968947,
                2130968948,
                2130968949,
                2130968950,
                2130968991,
                2130969031,
                2130969032,
                2130969071,
                2130969250,
                2130969257,
                2130969266,
                2130969267,
                2130969272,
                2130969304,
                2130969333,
                2130969476,
                2130969597,
                2130969696,
                2130969716,
                2130969717,
                2130969885,
                2130969889,
                2130970032,
                2130970045
        };
        // One id, 16842931, so only index 0 is valid. The same id opens LoF0, UpK1 and UpY0, each
        // of which reads it at index 0 as well.
        attrIdsLoC = new int[] {
                16842931
        };
        // A single entry, 16843071. That id sits at index 0 of UpG and LoU1, but at index 11 of
        // UpY, where eleven smaller ids come before it.
        attrIdsLoD = new int[] {
                16843071
        };
        // Zero length, so no index is valid: attrIdsLoE[0] throws ArrayIndexOutOfBoundsException.
        // Each new int[0] is a distinct object, so this array and the empty LoR, UpM0, UpN0 and
        // UpO0 compare unequal with ==.
        attrIdsLoE = new int[0];
        // Six ids in ascending order: 2130968665, 2130968672, 2130968877, 2130969250, 2130969889
        // and 2130970045. Five of them also appear in LoB. The third, 2130968877, does not, so
        // index 2 here means a different attribute than index 2 there.
        attrIdsLoF = new int[] {
                2130968665,
                2130968672,
                2130968877,
                2130969250,
                2130969889,
                2130970045
        };
        // Two ids, so a reader's valid indexes are 0 for 2130969101 and 1 for 2130969312.
        attrIdsLoG = new int[] {
                2130969101,
                2130969312
        };
        // Holds 2130968615 and 2130968617 and skips 2130968616, so the index comes from position
        // alone. Index 1 is 2130968617, not the first id plus one.
        attrIdsLoH = new int[] {
                2130968615,
                2130968617
        };
        // One entry, 2130968635; reading anything past index 0 falls outside the array.
        attrIdsLoI = new int[] {
                2130968635
        };
        // Two ids. Index 1 holds 2130970032, the same id found at index 27 of LoB and index 18 of
        // UpT.
        attrIdsLoJ = new int[] {
                2130969879,
                2130970032
        };
        // Eight ids: the eight-digit 16842994 comes first, then seven ten-digit ids in ascending
        // order. Index 0 is 16842994 and index 7 is 2130969832.
        attrIdsLoK = new int[] {
                16842994,
                2130968742,
                2130968743,
                2130969465,
                2130969466,
                2130969593,
                2130969817,
                2130969832
        };
        // Six eight-digit ids, 16843036 through 16843533. LoX2 holds the same six in the same
        // order but is a separate array object, so writing to one would not change the other.
        attrIdsLoL = new int[] {
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // Holds 16842960 at index 0 and 16843161 at index 1. That second id moves to index 0 in
        // LoN and is the only entry of LoY2.
        attrIdsLoM = new int[] {
                16842960,
                16843161
        };
        // Four ids starting at 16843161, followed by the run 16843849, 16843850, 16843851 at
        // indexes 1 to 3.
        attrIdsLoN = new int[] {
                16843161,
                16843849,
                16843850,
                16843851
        };
        // Eight ids: three eight-digit ones, 16842964, 16843919 and 16844096, at indexes 0 to 2,
        // then five ten-digit ids ending with 2130969874 at index 7.
        attrIdsLoO = new int[] {
                16842964,
                16843919,
                16844096,
                2130969071,
                2130969102,
                2130969455,
                2130969456,
                2130969874
        };
        // Four ids: 2130969868 and 2130969869, then 2130969871 and 2130969872, skipping
        // 2130969870. Index 2 is 2130969871.
        attrIdsLoP = new int[] {
                2130969868,
                2130969869,
                2130969871,
                2130969872
        };
        // Three consecutive ids, 2130969443 to 2130969445, so index i holds 2130969443 + i for i
        // from 0 to 2.
        attrIdsLoQ = new int[] {
                2130969443,
                2130969444,
                2130969445
        };
        // Empty, like LoE: zero length, so a TypedArray built from it has no entries to read.
        attrIdsLoR = new int[0];
        // Four ids: 16843033 at index 0, then 2130969858, 2130970030 and 2130970031 at indexes 1
        // to 3.
        attrIdsLoS = new int[] {
                16843033,
                2130969858,
                2130970030,
                2130970031
        };
        // Four ids: 16843074 first, then the consecutive 2130970024 to 2130970026 at indexes 1 to
        // 3.
        attrIdsLoT = new int[] {
                16843074,
                2130970024,
                2130970025,
                2130970026
        };
        // Seven eight-digit ids. Index 0 is 16842804, the same id that opens LoV, UpO, LoR1, UpN2
        // and UpQ2. Indexes 1 to 4 hold the run 16843117 to 16843120, and indexes 5 and 6 hold
        // 16843666 and 16843667.
        attrIdsLoU = new int[] {
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        // Twenty-two ids: 16842804 at index 0, then twenty-one ten-digit ids in ascending order,
        // with 2130969995 last at index 21. The first five of those, 2130968653 to 2130968657, are
        // consecutive and sit at indexes 1 to 5.
        attrIdsLoV = new int[] {
                16842804,
                2130968653,
                2130968654,
                2130968655,
                2130968656,
                2130968657,
                2130969050,
                2130969051,
                2130969052,
                2130969053,
                2130969055,
                2130969056,
                2130969057,
                2130969058,
                2130969075,
                2130969138,
                2130969175,
                2130969184,
                2130969363,
                2130969458,
                2130969940,
                2130969995
        };
        // At 127 entries this is the longest array in the class, with valid indexes 0 to 126. Two
        // eight-digit ids, 16842839 and 16842926, take indexes 0 and 1, and 125 ten-digit ids
        // follow in ascending order. It ends with the consecutive run 2130970141 to 2130970150, so
        // index 126 holds 2130970150.
        attrIdsLoW = new int[] {
                16842839,
                16842926,
                2130968578,
                2130968579,
                2130968580,
                2130968581,
                2130968582,
                2130968583,
                2130968584,
                2130968585,
                2130968586,
                2130968587,
                2130968588,
                2130968589,
                2130968590,
                2130968592,
                2130968593,
                2130968594,
                2130968595,
                2130968596,
                2130968597,
                2130968598,
                2130968599,
                2130968600,
                2130968601,
                2130968602,
                2130968603,
                2130968604,
                2130968605,
                2130968606,
                2130968607,
                2130968608,
                2130968609,
                2130968610,
                2130968616,
                2130968621,
                2130968622,
                2130968623,
                2130968624,
                2130968652,
                2130968705,
                2130968735,
                2130968736,
                2130968737,
                2130968738,
                2130968739,
                2130968745,
                2130968746,
                2130968824,
                2130968834,
                2130968891,
                2130968892,
                2130968893,
                2130968895,
                2130968896,
                2130968897,
                2130968898,
                2130968915,
                2130968917,
                2130968928,
                2130968960,
                2130969022,
                2130969027,
                2130969028,
                2130969037,
                2130969042,
                2130969062,
                2130969063,
                2130969067,
                2130969068,
                2130969070,
                2130969266,
                2130969288,
                2130969461,
                2130969462,
                2130969463,
                2130969464,
                2130969467,
                2130969468,
                2130969469,
                2130969470,
                2130969471,
                2130969472,
                2130969473,
                2130969474,
                2130969475,
                2130969639,
                2130969640,
                2130969641,
                2130969695,
                2130969697,
                2130969724,
                2130969726,
                2130969727,
                2130969728,
                2130969781,
                2130969787,
                2130969789,
                2130969790,
                2130969845,
                2130969846,
                2130969903,
                2130969963,
                2130969965,
                2130969966,
                2130969967,
                2130969969,
                2130969970,
                2130969971,
                2130969972,
                2130969983,
                2130969984,
                2130970047,
                2130970048,
                2130970050,
                2130970051,
                2130970126,
                2130970141,
                2130970142,
                2130970143,
                2130970144,
                2130970145,
                2130970146,
                2130970147,
                2130970148,
                2130970149,
                2130970150
        };
        // One id, 2130969742. It also appears inside UpR1 and UpB2, where other ids come before it
        // and push it to a later index.
        attrIdsLoX = new int[] {
                2130969742
        };
        // Two ids: 16843534 at index 0 and 2130969789 at index 1. The second id also appears
        // inside LoW.
        attrIdsLoY = new int[] {
                16843534,
                2130969789
        };
        // Twelve ascending ids. Index 0 is 2130968666, the same id that starts LoN2, and indexes
        // 10 and 11 hold the adjacent 2130970124 and 2130970125.
        attrIdsLoZ = new int[] {
                2130968666,
                2130968677,
                2130968678,
                2130968680,
                2130968681,
                2130968682,
                2130969269,
                2130969270,
                2130969525,
                2130969604,
                2130970124,
                2130970125
        };
        // Nine ids: 16843065 at index 0, then eight ten-digit ids ending with 2130970060,
        // 2130970063 and 2130970065 at indexes 6 to 8.
        attrIdsUpA = new int[] {
                16843065,
                2130969255,
                2130969305,
                2130969554,
                2130969806,
                2130969808,
                2130970060,
                2130970063,
                2130970065
        };
        // Twelve ids. Index 0 is 2130968674 and index 1 is 2130969071. Indexes 2 to 6 hold the run
        // 2130969122 to 2130969126, and the last three, 2130969632, 2130969634 and 2130969635,
        // skip 2130969633.
        attrIdsUpB = new int[] {
                2130968674,
                2130969071,
                2130969122,
                2130969123,
                2130969124,
                2130969125,
                2130969126,
                2130969258,
                2130969596,
                2130969632,
                2130969634,
                2130969635
        };
        // Two ids: 16843072 at index 0 and 2130969327 at index 1.
        attrIdsUpC = new int[] {
                16843072,
                2130969327
        };
        // Twenty-two ids: three eight-digit ones first, then nineteen ten-digit ones. It contains
        // all seven ids of UpJ0 in the same relative order, but at other positions: 2130969482 is
        // index 13 here and index 0 there. Code that reads these values must use the index for the
        // array it passed.
        attrIdsUpD = new int[] {
                16843039,
                16843040,
                16843840,
                2130968674,
                2130968692,
                2130968693,
                2130968694,
                2130968695,
                2130968696,
                2130968698,
                2130968699,
                2130968700,
                2130969191,
                2130969482,
                2130969483,
                2130969484,
                2130969632,
                2130969634,
                2130969635,
                2130969638,
                2130969799,
                2130969802
        };
        // A single id, 2130968630, readable only at index 0.
        attrIdsUpE = new int[] {
                2130968630
        };
        // Two ids, 2130969723 at index 0 and 2130969804 at index 1.
        attrIdsUpF = new int[] {
                2130969723,
                2130969804
        };
        // Thirteen ids, beginning with 16843071 and 16843072. Five ids near the end, 2130968951,
        // 2130968952, 2130968954, 2130968955 and 2130968957, also appear in LoM2, which adds
        // 2130968953 and 2130968956. As a result, 2130968954 is index 10 here but index 3 there.
        attrIdsUpG = new int[] {
                16843071,
                16843072,
                2130968750,
                2130968751,
                2130968752,
                2130968755,
                2130968756,
                2130968758,
                2130968951,
                2130968952,
                2130968954,
                2130968955,
                2130968957
        };
        // Ten consecutive ids, 2130968760 through 2130968769, so index i holds 2130968760 + i.
        // Index 9 is the last valid one.
        attrIdsUpH = new int[] {
                2130968760,
                2130968761,
                2130968762,
                2130968763,
                2130968764,
                2130968765,
                2130968766,
                2130968767,
                2130968768,
                2130968769
        };
        // Two ids, 2130968786 and 2130968788. The skipped 2130968787 belongs to LoH0 instead.
        attrIdsUpI = new int[] {
                2130968786,
                2130968788
        };
        // Twenty-seven ids in ascending order. The first seven, 2130968770 to 2130968776, are
        // consecutive at indexes 0 to 6; after that the values jump. Index 26 holds 2130968815.
        attrIdsUpJ = new int[] {
                2130968770,
                2130968771,
                2130968772,
                2130968773,
                2130968774,
                2130968775,
                2130968776,
                2130968780,
                2130968783,
                2130968784,
                2130968785,
                2130968789,
                2130968793,
                2130968798,
                2130968801,
                2130968802,
                2130968803,
                2130968805,
                2130968806,
                2130968807,
                2130968808,
                2130968809,
                2130968810,
                2130968811,
                2130968813,
                2130968814,
                2130968815
        };
        // Six ids, 2130968778 through 2130968817, with gaps between them. The last one,
        // 2130968817, is also the last entry of UpL.
        attrIdsUpK = new int[] {
                2130968778,
                2130968779,
                2130968781,
                2130968782,
                2130968792,
                2130968817
        };
        // Twenty ids starting at 2130968777 and ending with 2130968817 at index 19. Many of them,
        // such as 2130968780, 2130968801 and 2130968815, also appear in UpJ at different indexes.
        attrIdsUpL = new int[] {
                2130968777,
                2130968780,
                2130968783,
                2130968784,
                2130968793,
                2130968795,
                2130968796,
                2130968797,
                2130968799,
                2130968801,
                2130968802,
                2130968803,
                2130968804,
                2130968805,
                2130968812,
                2130968813,
                2130968814,
                2130968815,
                2130968816,
                2130968817
        };
        // Six ids, all of which also appear in UpF2 and UpG2. Those arrays insert 16843627 and
        // 16843628 after the first three, so 2130969030 is index 3 here and index 5 there.
        attrIdsUpM = new int[] {
                16843247,
                16843248,
                16843249,
                2130969030,
                2130969895,
                2130969896
        };
        // Four ids: 16843016 at index 0, then the consecutive 2130968821 to 2130968823.
        attrIdsUpN = new int[] {
                16843016,
                2130968821,
                2130968822,
                2130968823
        };
        // Forty-two ids. Seven eight-digit ones take indexes 0 to 6, starting with 16842804.
        // Thirty-five ten-digit ones follow in ascending order, so 2130969799 and 2130969802 are
        // at indexes 37 and 38 and 2130970000 is last at index 41.
        attrIdsUpO = new int[] {
                16842804,
                16842901,
                16842904,
                16842923,
                16843039,
                16843087,
                16843237,
                2130968827,
                2130968828,
                2130968832,
                2130968833,
                2130968835,
                2130968836,
                2130968837,
                2130968839,
                2130968840,
                2130968841,
                2130968842,
                2130968843,
                2130968844,
                2130968845,
                2130968850,
                2130968851,
                2130968852,
                2130968854,
                2130968870,
                2130968871,
                2130968872,
                2130968873,
                2130968874,
                2130968875,
                2130968876,
                2130969088,
                2130969256,
                2130969274,
                2130969280,
                2130969748,
                2130969799,
                2130969802,
                2130969813,
                2130969985,
                2130970000
        };
        // Seven ids: 2130968826, the run 2130968846 to 2130968848, then 2130969795, 2130969833 and
        // 2130969835. The ids 2130969795 and 2130969835 recur in LoH1 at indexes 1 and 2.
        attrIdsUpP = new int[] {
                2130968826,
                2130968846,
                2130968847,
                2130968848,
                2130969795,
                2130969833,
                2130969835
        };
        // Three ids: 2130969306, 2130969308 and 2130969309, without 2130969307. The skipped id
        // appears in UpZ0.
        attrIdsUpQ = new int[] {
                2130969306,
                2130969308,
                2130969309
        };
        // Two ids, 2130968866 and 2130968869, at indexes 0 and 1.
        attrIdsUpR = new int[] {
                2130968866,
                2130968869
        };
        // Three ids. The middle one, 2130969513, is the only entry of LoB2, where it is read at
        // index 0 rather than 1.
        attrIdsUpS = new int[] {
                2130968867,
                2130969513,
                2130969796
        };
        // Twenty-three ids. Indexes 4 to 11 hold the run 2130969104 to 2130969111, and index 18
        // holds 2130970032. Indexes 19 to 22 finish with 2130970034, 2130970035, 2130970042 and
        // 2130970046.
        attrIdsUpT = new int[] {
                2130968882,
                2130968883,
                2130968884,
                2130968958,
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969109,
                2130969110,
                2130969111,
                2130969120,
                2130969186,
                2130969529,
                2130969765,
                2130969767,
                2130969875,
                2130970032,
                2130970034,
                2130970035,
                2130970042,
                2130970046
        };
        // Two consecutive ids, 2130969373 and 2130969374.
        attrIdsUpU = new int[] {
                2130969373,
                2130969374
        };
        // Five ids: three eight-digit ones, 16843173, 16843551 and 16844359, then 2130968631 and
        // 2130969359.
        attrIdsUpV = new int[] {
                16843173,
                16843551,
                16844359,
                2130968631,
                2130969359
        };
        // Four ids: 16843015 first, then 2130968740, 2130968747 and 2130968748. The id 2130968747
        // also opens LoL1 and LoO1.
        attrIdsUpW = new int[] {
                16843015,
                2130968740,
                2130968747,
                2130968748
        };
        // Four ids in two adjacent pairs, 2130968934 and 2130968935, then 2130968981 and
        // 2130968982.
        attrIdsUpX = new int[] {
                2130968934,
                2130968935,
                2130968981,
                2130968982
        };
        // One hundred twenty-four ids: twenty-seven eight-digit ones at indexes 0 to 26, then
        // ninety-seven ten-digit ones. The first 34 entries, through 2130968940 at index 33, match
        // LoC0 position for position. At index 34 this array has 2130968941 while LoC0 has
        // 2130969049. Both end with 2130970068, 2130970070, 2130970072 and 2130970131.
        attrIdsUpY = new int[] {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968636,
                2130968637,
                2130968686,
                2130968687,
                2130968688,
                2130968819,
                2130968940,
                2130968941,
                2130969049,
                2130969151,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969244,
                2130969375,
                2130969376,
                2130969377,
                2130969378,
                2130969379,
                2130969380,
                2130969381,
                2130969382,
                2130969383,
                2130969384,
                2130969385,
                2130969386,
                2130969387,
                2130969388,
                2130969389,
                2130969390,
                2130969391,
                2130969392,
                2130969393,
                2130969394,
                2130969395,
                2130969396,
                2130969397,
                2130969398,
                2130969399,
                2130969400,
                2130969401,
                2130969402,
                2130969403,
                2130969404,
                2130969405,
                2130969406,
                2130969407,
                2130969408,
                2130969409,
                2130969410,
                2130969411,
                2130969412,
                2130969413,
                2130969414,
                2130969415,
                2130969416,
                2130969417,
                2130969418,
                2130969419,
                2130969420,
                2130969422,
                2130969423,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969436,
                2130969448,
                2130969587,
                2130969588,
                2130969647,
                2130969661,
                2130969693,
                2130969718,
                2130969719,
                2130969720,
                2130970068,
                2130970070,
                2130970072,
                2130970131
        };
        // One hundred fifteen ids. It shares index 0, 16842948, with UpY, but index 1 here is
        // 16842965 where UpY has 16842960, so the two long arrays diverge at once. Twenty-five
        // eight-digit ids lead, and 2130969448 closes at index 114.
        attrIdsUpZ = new int[] {
                16842948,
                16842965,
                16842966,
                16842967,
                16842968,
                16842969,
                16842972,
                16842996,
                16842997,
                16842998,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843699,
                16843700,
                16843701,
                16843702,
                16843840,
                16844091,
                16844092,
                2130968686,
                2130968687,
                2130968688,
                2130968819,
                2130968858,
                2130968859,
                2130968860,
                2130968861,
                2130968862,
                2130968937,
                2130968940,
                2130968941,
                2130969151,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969244,
                2130969366,
                2130969375,
                2130969376,
                2130969377,
                2130969378,
                2130969379,
                2130969380,
                2130969381,
                2130969382,
                2130969383,
                2130969384,
                2130969385,
                2130969386,
                2130969387,
                2130969388,
                2130969389,
                2130969390,
                2130969391,
                2130969392,
                2130969393,
                2130969394,
                2130969395,
                2130969396,
                2130969397,
                2130969398,
                2130969399,
                2130969400,
                2130969401,
                2130969402,
                2130969403,
                2130969404,
                2130969405,
                2130969406,
                2130969407,
                2130969408,
                2130969409,
                2130969410,
                2130969411,
                2130969412,
                2130969413,
                2130969414,
                2130969415,
                2130969416,
                2130969417,
                2130969418,
                2130969419,
                2130969420,
                2130969422,
                2130969423,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969436,
                2130969441,
                2130969448
        };
        // Four consecutive ids, 2130969729 to 2130969732, so index i holds 2130969729 + i.
        attrIdsLoA0 = new int[] {
                2130969729,
                2130969730,
                2130969731,
                2130969732
        };
        // Two ids, 2130968943 at index 0 and 2130969666 at index 1.
        attrIdsLoB0 = new int[] {
                2130968943,
                2130969666
        };
        // One hundred eight ids. The first 34 entries equal those of UpY, and the last four equal
        // UpY's last four. The middle drops several ids that UpY has, such as 2130969378 to
        // 2130969380, so positions after index 33 do not line up with UpY.
        attrIdsLoC0 = new int[] {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968636,
                2130968637,
                2130968686,
                2130968687,
                2130968688,
                2130968819,
                2130968940,
                2130969049,
                2130969151,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969244,
                2130969375,
                2130969376,
                2130969377,
                2130969381,
                2130969385,
                2130969386,
                2130969387,
                2130969390,
                2130969391,
                2130969392,
                2130969393,
                2130969394,
                2130969395,
                2130969396,
                2130969397,
                2130969398,
                2130969399,
                2130969400,
                2130969401,
                2130969404,
                2130969409,
                2130969410,
                2130969413,
                2130969414,
                2130969415,
                2130969416,
                2130969417,
                2130969418,
                2130969419,
                2130969420,
                2130969422,
                2130969423,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969436,
                2130969448,
                2130969587,
                2130969588,
                2130969589,
                2130969647,
                2130969661,
                2130969693,
                2130969718,
                2130969719,
                2130969720,
                2130970068,
                2130970070,
                2130970072,
                2130970131
        };
        // One hundred twenty-two ids. Indexes 0 to 12 match UpY, but 16843189 and 16843190 are
        // inserted at indexes 13 and 14. That moves 16843551 from index 13 in UpY and LoC0 to
        // index 15 here. It ends with 2130970070 and 2130970072, not with 2130970131.
        attrIdsLoD0 = new int[] {
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843189,
                16843190,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968636,
                2130968637,
                2130968686,
                2130968687,
                2130968688,
                2130968819,
                2130968936,
                2130968940,
                2130968941,
                2130969017,
                2130969049,
                2130969151,
                2130969152,
                2130969153,
                2130969154,
                2130969155,
                2130969156,
                2130969157,
                2130969158,
                2130969159,
                2130969160,
                2130969161,
                2130969162,
                2130969163,
                2130969165,
                2130969166,
                2130969167,
                2130969168,
                2130969169,
                2130969244,
                2130969375,
                2130969376,
                2130969377,
                2130969378,
                2130969379,
                2130969380,
                2130969381,
                2130969382,
                2130969383,
                2130969384,
                2130969385,
                2130969386,
                2130969387,
                2130969388,
                2130969389,
                2130969390,
                2130969391,
                2130969392,
                2130969394,
                2130969395,
                2130969396,
                2130969397,
                2130969398,
                2130969399,
                2130969400,
                2130969401,
                2130969402,
                2130969403,
                2130969404,
                2130969405,
                2130969406,
                2130969407,
                2130969408,
                2130969409,
                2130969410,
                2130969411,
                2130969412,
                2130969413,
                2130969414,
                2130969415,
                2130969417,
                2130969418,
                2130969419,
                2130969420,
                2130969422,
                2130969423,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969436,
                2130969448,
                2130969587,
                2130969588,
                2130969647,
                2130969661,
                2130969693,
                2130969720,
                2130970070,
                2130970072
        };
        // Two ids, 2130969358 and 2130969873.
        attrIdsLoE0 = new int[] {
                2130969358,
                2130969873
        };
        // Seven ids: 16842931 at index 0, then the run 2130969370 to 2130969372, then 2130969421,
        // 2130969434 and 2130969435.
        attrIdsLoF0 = new int[] {
                16842931,
                2130969370,
                2130969371,
                2130969372,
                2130969421,
                2130969434,
                2130969435
        };
        // Eleven ids. Index 0 is 2130968650, and indexes 1 to 6 hold the run 2130968985 to
        // 2130968990. Index 7 is 2130968992, skipping 2130968991, which LoB holds. Index 10 is
        // 2130969551.
        attrIdsLoG0 = new int[] {
                2130968650,
                2130968985,
                2130968986,
                2130968987,
                2130968988,
                2130968989,
                2130968990,
                2130968992,
                2130968993,
                2130968994,
                2130969551
        };
        // Four ids, 2130968787, 2130968790, 2130968794 and 2130968800. Each falls in a gap of the
        // UpJ and UpI ranges.
        attrIdsLoH0 = new int[] {
                2130968787,
                2130968790,
                2130968794,
                2130968800
        };
        // A single id, 2130969939, which LoN2 also holds at index 3.
        attrIdsLoI0 = new int[] {
                2130969939
        };
        // Fourteen ids, all contained in UpQ1 and UpA2. Because those arrays insert 2130968961
        // before it, 2130969690 is index 5 here but index 6 in UpQ1.
        attrIdsLoJ0 = new int[] {
                2130968618,
                2130968619,
                2130968684,
                2130968685,
                2130968734,
                2130969690,
                2130969691,
                2130969769,
                2130969770,
                2130969771,
                2130969772,
                2130969773,
                2130970058,
                2130970111
        };
        // Twelve ids. The consecutive 16843250 to 16843255 take indexes 0 to 5, followed by six
        // ten-digit ids ending with 2130969698.
        attrIdsLoK0 = new int[] {
                16843250,
                16843251,
                16843252,
                16843253,
                16843254,
                16843255,
                2130969023,
                2130969024,
                2130969025,
                2130969029,
                2130969600,
                2130969698
        };
        // Eight ascending ids from 2130968647 to 2130970008, with no adjacent pair among them.
        attrIdsLoL0 = new int[] {
                2130968647,
                2130968649,
                2130968683,
                2130968890,
                2130969054,
                2130969190,
                2130969844,
                2130970008
        };
        // One id, 2130969071. The same id appears inside many longer arrays, among them LoB, UpB,
        // LoQ0, LoW0 and UpK1.
        attrIdsLoM0 = new int[] {
                2130969071
        };
        // A single id, 2130970119, which is also the last entry, index 4, of LoB1.
        attrIdsLoN0 = new int[] {
                2130970119
        };
        // One id, 2130969344. LoY0 has it at index 0 too, followed by 2130969459.
        attrIdsLoO0 = new int[] {
                2130969344
        };
        // One id, 2130969092, so index 0 is the only valid position.
        attrIdsLoP0 = new int[] {
                2130969092
        };
        // Six ids: 2130968881, 2130969071, 2130969112, 2130969256, 2130969813 and 2130969827. The
        // second and fourth also appear in UpO and LoW0.
        attrIdsLoQ0 = new int[] {
                2130968881,
                2130969071,
                2130969112,
                2130969256,
                2130969813,
                2130969827
        };
        // Two consecutive ids, 2130968690 and 2130968691. LoX0 holds only the first one.
        attrIdsLoR0 = new int[] {
                2130968690,
                2130968691
        };
        // A single id, 2130969090.
        attrIdsLoS0 = new int[] {
                2130969090
        };
        // Two ids, 2130969129 at index 0 and 2130969797 at index 1.
        attrIdsLoT0 = new int[] {
                2130969129,
                2130969797
        };
        // Twelve ids. The pairs 2130968625 and 2130968626, and 2130969139 and 2130969140, are
        // adjacent, and the run 2130969034 to 2130969036 sits at indexes 2 to 4. Index 11 holds
        // 2130969811.
        attrIdsLoU0 = new int[] {
                2130968625,
                2130968626,
                2130969034,
                2130969035,
                2130969036,
                2130969139,
                2130969140,
                2130969353,
                2130969528,
                2130969809,
                2130969810,
                2130969811
        };
        // Ten ids. Index 0 is 2130969369, indexes 1 to 3 hold 2130969424 to 2130969426, and
        // indexes 4 to 7 hold 2130969437 to 2130969440. It ends with 2130969442 and 2130969447.
        attrIdsLoV0 = new int[] {
                2130969369,
                2130969424,
                2130969425,
                2130969426,
                2130969437,
                2130969438,
                2130969439,
                2130969440,
                2130969442,
                2130969447
        };
        // Seventeen ids: 16842766 at index 0, then sixteen ten-digit ids ending with 2130970116.
        // It shares 2130969799 and 2130969802 with LoP1, here at indexes 13 and 14.
        attrIdsLoW0 = new int[] {
                16842766,
                2130968674,
                2130968675,
                2130968704,
                2130969071,
                2130969088,
                2130969127,
                2130969128,
                2130969256,
                2130969271,
                2130969527,
                2130969714,
                2130969748,
                2130969799,
                2130969802,
                2130969813,
                2130970116
        };
        // One id, 2130968690, the first entry of LoR0.
        attrIdsLoX0 = new int[] {
                2130968690
        };
        // Two ids: 2130969344, the lone entry of LoO0, and 2130969459.
        attrIdsLoY0 = new int[] {
                2130969344,
                2130969459
        };
        // Seven consecutive ids, 2130969176 to 2130969182, so index 6 holds 2130969182.
        attrIdsLoZ0 = new int[] {
                2130969176,
                2130969177,
                2130969178,
                2130969179,
                2130969180,
                2130969181,
                2130969182
        };
        // Ten ids: five eight-digit ones, 16844082, 16844083, 16844095, 16844143 and 16844144,
        // then five ten-digit ones ending with 2130970110 at index 9.
        attrIdsUpA0 = new int[] {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969174,
                2130969183,
                2130969184,
                2130969185,
                2130970110
        };
        // Three ids: 16843017, 16843264 and 2130969187.
        attrIdsUpB0 = new int[] {
                16843017,
                16843264,
                2130969187
        };
        // Three ids. UpD0 drops the middle one, 16842960, so 16842961 is index 2 here and index 1
        // there.
        attrIdsUpC0 = new int[] {
                16842755,
                16842960,
                16842961
        };
        // Two ids, 16842755 and 16842961, the first and last of UpC0.
        attrIdsUpD0 = new int[] {
                16842755,
                16842961
        };
        // A single id, 2130969004.
        attrIdsUpE0 = new int[] {
                2130969004
        };
        // Twelve ids, all eight digits long, in ascending order. The last four, 16844048 to
        // 16844051, are consecutive at indexes 8 to 11.
        attrIdsUpF0 = new int[] {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        // Two ids, 16843173 and 16844052. The first one also leads UpV and appears inside UpH1.
        attrIdsUpG0 = new int[] {
                16843173,
                16844052
        };
        // Fourteen ids. Indexes 5 to 8 hold the run 2130969295 to 2130969298, and index 13 holds
        // 2130970133.
        attrIdsUpH0 = new int[] {
                2130968634,
                2130968701,
                2130968722,
                2130968959,
                2130968980,
                2130969295,
                2130969296,
                2130969297,
                2130969298,
                2130969627,
                2130969751,
                2130969753,
                2130969762,
                2130970133
        };
        // Four consecutive ids, 2130969299 to 2130969302, so index i holds 2130969299 + i.
        attrIdsUpI0 = new int[] {
                2130969299,
                2130969300,
                2130969301,
                2130969302
        };
        // Seven ids, all present in UpD, where they sit at indexes 13 to 15 and 16 to 19. Here
        // they sit at indexes 0 to 6.
        attrIdsUpJ0 = new int[] {
                2130969482,
                2130969483,
                2130969484,
                2130969632,
                2130969634,
                2130969635,
                2130969638
        };
        // Nineteen ids. Indexes 0 to 9 hold the run 16843551 to 16843560 and indexes 10 and 11
        // hold 16843770 and 16843840. The last three are 2130970068, 2130970070 and 2130970072.
        attrIdsUpK0 = new int[] {
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968984,
                2130969189,
                2130969587,
                2130969589,
                2130970068,
                2130970070,
                2130970072
        };
        // Twenty-one ids. The first sixteen match UpQ0 position for position. From index 16 on,
        // this array holds 2130970135 to 2130970139 while UpQ0 holds 2130970134 to 2130970138, so
        // the same index reads a different attribute in each.
        attrIdsUpL0 = new int[] {
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968984,
                2130969189,
                2130969587,
                2130969589,
                2130970070,
                2130970072,
                2130970135,
                2130970136,
                2130970137,
                2130970138,
                2130970139
        };
        // Zero length, like LoE and LoR.
        attrIdsUpM0 = new int[0];
        // Also zero length, and a separate object from the empty array just above.
        attrIdsUpN0 = new int[0];
        // Zero length too, so no index of it can be read.
        attrIdsUpO0 = new int[0];
        // Twelve ids. 2130968984, 2130969189 and 2130969589 also appear in UpK0, UpL0 and UpQ0,
        // though at different positions. Indexes 6 to 9 hold the run 2130969650 to 2130969653.
        attrIdsUpP0 = new int[] {
                2130968984,
                2130969049,
                2130969189,
                2130969356,
                2130969589,
                2130969647,
                2130969650,
                2130969651,
                2130969652,
                2130969653,
                2130969836,
                2130970070
        };
        // Twenty-one ids. They equal UpL0 through index 15 and then hold the run 2130970134 to
        // 2130970138. Index 20 is 2130970138, not the 2130970139 that UpL0 has there.
        attrIdsUpQ0 = new int[] {
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130968984,
                2130969189,
                2130969587,
                2130969589,
                2130970070,
                2130970072,
                2130970134,
                2130970135,
                2130970136,
                2130970137,
                2130970138
        };
        // Thirteen ids, starting with 2130969189 and 2130969589. The run 2130970074 to 2130970076
        // takes indexes 7 to 9, and 2130970128 to 2130970130 close the array.
        attrIdsUpR0 = new int[] {
                2130969189,
                2130969589,
                2130969590,
                2130969591,
                2130969608,
                2130969610,
                2130969611,
                2130970074,
                2130970075,
                2130970076,
                2130970128,
                2130970129,
                2130970130
        };
        // Seventy-six ids: nine eight-digit ones, then sixty-seven ten-digit ones in ascending
        // order. It ends with 2130969448, 2130969526, 2130969531, 2130969553 and 2130969557. Of
        // those, 2130969526 and 2130969531 recur in UpY1.
        attrIdsUpS0 = new int[] {
                16842948,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843701,
                16843702,
                2130968686,
                2130968687,
                2130968688,
                2130968819,
                2130968940,
                2130968941,
                2130969244,
                2130969375,
                2130969376,
                2130969377,
                2130969378,
                2130969379,
                2130969380,
                2130969381,
                2130969382,
                2130969383,
                2130969384,
                2130969385,
                2130969386,
                2130969387,
                2130969388,
                2130969389,
                2130969390,
                2130969391,
                2130969392,
                2130969393,
                2130969394,
                2130969395,
                2130969396,
                2130969397,
                2130969398,
                2130969399,
                2130969400,
                2130969401,
                2130969402,
                2130969403,
                2130969404,
                2130969405,
                2130969406,
                2130969407,
                2130969408,
                2130969410,
                2130969411,
                2130969412,
                2130969413,
                2130969414,
                2130969415,
                2130969416,
                2130969417,
                2130969418,
                2130969419,
                2130969420,
                2130969422,
                2130969423,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
                2130969436,
                2130969448,
                2130969526,
                2130969531,
                2130969553,
                2130969557
        };
        // Three consecutive ids, 2130969452 to 2130969454.
        attrIdsUpT0 = new int[] {
                2130969452,
                2130969453,
                2130969454
        };
        // Fifty-one consecutive ids with no gap, 2130969193 to 2130969243, so index i holds
        // 2130969193 + i. For example, index 50 holds 2130969243. Inserting a new id in the middle
        // would break that formula for every later index.
        attrIdsUpU0 = new int[] {
                2130969193,
                2130969194,
                2130969195,
                2130969196,
                2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202,
                2130969203,
                2130969204,
                2130969205,
                2130969206,
                2130969207,
                2130969208,
                2130969209,
                2130969210,
                2130969211,
                2130969212,
                2130969213,
                2130969214,
                2130969215,
                2130969216,
                2130969217,
                2130969218,
                2130969219,
                2130969220,
                2130969221,
                2130969222,
                2130969223,
                2130969224,
                2130969225,
                2130969226,
                2130969227,
                2130969228,
                2130969229,
                2130969230,
                2130969231,
                2130969232,
                2130969233,
                2130969234,
                2130969235,
                2130969236,
                2130969237,
                2130969238,
                2130969239,
                2130969240,
                2130969241,
                2130969242,
                2130969243
        };
        // Nine consecutive ids, 2130969615 to 2130969623, so index 4 holds 2130969619.
        attrIdsUpV0 = new int[] {
                2130969615,
                2130969616,
                2130969617,
                2130969618,
                2130969619,
                2130969620,
                2130969621,
                2130969622,
                2130969623
        };
        // Seventy-one ids. Index 0 is 2130968689, and indexes 1 to 11 hold the run 2130968723 to
        // 2130968733. A longer run, 2130969668 to 2130969689, sits in the middle, and 2130970028
        // closes the array at index 70.
        attrIdsUpW0 = new int[] {
                2130968689,
                2130968723,
                2130968724,
                2130968725,
                2130968726,
                2130968727,
                2130968728,
                2130968729,
                2130968730,
                2130968731,
                2130968732,
                2130968733,
                2130968996,
                2130969001,
                2130969002,
                2130969006,
                2130969007,
                2130969008,
                2130969009,
                2130969010,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969098,
                2130969248,
                2130969249,
                2130969289,
                2130969290,
                2130969291,
                2130969292,
                2130969293,
                2130969294,
                2130969352,
                2130969628,
                2130969629,
                2130969630,
                2130969658,
                2130969660,
                2130969668,
                2130969669,
                2130969670,
                2130969671,
                2130969672,
                2130969673,
                2130969674,
                2130969675,
                2130969676,
                2130969677,
                2130969678,
                2130969679,
                2130969680,
                2130969681,
                2130969682,
                2130969683,
                2130969684,
                2130969685,
                2130969686,
                2130969687,
                2130969688,
                2130969689,
                2130969754,
                2130969755,
                2130969756,
                2130969758,
                2130969759,
                2130969760,
                2130969761,
                2130969780,
                2130969784,
                2130970028
        };
        // Nine ids: five eight-digit ones from 16842927 to 16843048, then 2130969032, 2130969040,
        // 2130969532 and 2130969812.
        attrIdsUpX0 = new int[] {
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130969032,
                2130969040,
                2130969532,
                2130969812
        };
        // Four eight-digit ids, with 16842931 at index 0 and 16843137 at index 3.
        attrIdsUpY0 = new int[] {
                16842931,
                16842996,
                16842997,
                16843137
        };
        // Two ids, 2130969303 and 2130969307.
        attrIdsUpZ0 = new int[] {
                2130969303,
                2130969307
        };
        // Two consecutive ids, 16843436 and 16843437.
        attrIdsLoA1 = new int[] {
                16843436,
                16843437
        };
        // Five ids. The first four equal UpG1 in the same order, and index 4 adds 2130970119, the
        // lone entry of LoN0.
        attrIdsLoB1 = new int[] {
                16842930,
                16843256,
                2130969089,
                2130969091,
                2130970119
        };
        // Three ids: 2130968855, then the adjacent 2130969286 and 2130969287.
        attrIdsLoC1 = new int[] {
                2130968855,
                2130969286,
                2130969287
        };
        // Four consecutive ids, 2130968667 to 2130968670.
        attrIdsLoD1 = new int[] {
                2130968667,
                2130968668,
                2130968669,
                2130968670
        };
        // Six consecutive ids, 2130969485 to 2130969490, so index 5 holds 2130969490.
        attrIdsLoE1 = new int[] {
                2130969485,
                2130969486,
                2130969487,
                2130969488,
                2130969489,
                2130969490
        };
        // Three ids: 16843296, then the adjacent 2130969830 and 2130969831.
        attrIdsLoF1 = new int[] {
                16843296,
                2130969830,
                2130969831
        };
        // Twenty-one ids. Six eight-digit ones lead, with the run 16843191 to 16843194 at indexes
        // 1 to 4. Fifteen ten-digit ones follow, ending with 2130969876 and 2130969877.
        attrIdsLoG1 = new int[] {
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130968674,
                2130968675,
                2130968968,
                2130969071,
                2130969272,
                2130969275,
                2130969277,
                2130969278,
                2130969281,
                2130969282,
                2130969748,
                2130969799,
                2130969802,
                2130969876,
                2130969877
        };
        // Three ids: 2130968825, 2130969795 and 2130969835.
        attrIdsLoH1 = new int[] {
                2130968825,
                2130969795,
                2130969835
        };
        // Ten ids: 16843277 at index 0 and the run 2130968997 to 2130969000 at indexes 1 to 4. The
        // consecutive 2130970155 to 2130970157 finish at indexes 7 to 9. Even these values stay
        // below Integer.MAX_VALUE, 2147483647, so they fit plain int literals.
        attrIdsLoI1 = new int[] {
                16843277,
                2130968997,
                2130968998,
                2130968999,
                2130969000,
                2130969603,
                2130969725,
                2130970155,
                2130970156,
                2130970157
        };
        // Ten ids. The run 16843191 to 16843194 is at indexes 0 to 3 here but at indexes 1 to 4 in
        // LoG1, which puts 16842964 in front.
        attrIdsLoJ1 = new int[] {
                16843191,
                16843192,
                16843193,
                16843194,
                2130969325,
                2130969337,
                2130969338,
                2130969345,
                2130969346,
                2130969350
        };
        // Thirteen ids: 16843237 at index 0, then twelve ten-digit ones. The run 2130968829 to
        // 2130968832 sits at indexes 3 to 6.
        attrIdsLoK1 = new int[] {
                16843237,
                2130968754,
                2130968827,
                2130968829,
                2130968830,
                2130968831,
                2130968832,
                2130969748,
                2130969799,
                2130969802,
                2130969870,
                2130969876,
                2130969877
        };
        // Three ids. LoO1 keeps the outer two, 2130968747 and 2130970118, and drops the middle
        // 2130968818.
        attrIdsLoL1 = new int[] {
                2130968747,
                2130968818,
                2130970118
        };
        // Five ids: 2130969033, 2130969038, 2130969039, 2130969041 and 2130969364.
        attrIdsLoM1 = new int[] {
                2130969033,
                2130969038,
                2130969039,
                2130969041,
                2130969364
        };
        // A single id, 2130969752.
        attrIdsLoN1 = new int[] {
                2130969752
        };
        // Two ids, so 2130970118 is index 1 here, against index 2 in LoL1.
        attrIdsLoO1 = new int[] {
                2130968747,
                2130970118
        };
        // Two ids, 2130969799 and 2130969802. This pair also appears together inside many longer
        // arrays, such as UpO and LoW0.
        attrIdsLoP1 = new int[] {
                2130969799,
                2130969802
        };
        // Three ids. It differs from LoR1 only at index 0, which holds 16843958 here and 16842804
        // there. Indexes 1 and 2 are the same in both.
        attrIdsLoQ1 = new int[] {
                16843958,
                16844159,
                2130969458
        };
        // Same last two ids as LoQ1, with 16842804 at index 0.
        attrIdsLoR1 = new int[] {
                16842804,
                16844159,
                2130969458
        };
        // Two ids, 2130968868 and 2130969357.
        attrIdsLoS1 = new int[] {
                2130968868,
                2130969357
        };
        // Five ids, from 2130969477 at index 0 to 2130970033 at index 4.
        attrIdsLoT1 = new int[] {
                2130969477,
                2130969479,
                2130969596,
                2130969886,
                2130970033
        };
        // Five ids: 16843071 and 16843072 at indexes 0 and 1, as in UpG, then 2130969118,
        // 2130969119 and 2130969536.
        attrIdsLoU1 = new int[] {
                16843071,
                16843072,
                2130969118,
                2130969119,
                2130969536
        };
        // Six eight-digit ids. LoW1 holds five of them but not 16843232, so the two arrays are not
        // interchangeable.
        attrIdsLoV1 = new int[] {
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        // Twenty-three ids: thirteen eight-digit ones, 16842754 through 16843375, then ten
        // ten-digit ones ending with 2130970053 at index 22.
        attrIdsLoW1 = new int[] {
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130968591,
                2130968611,
                2130968613,
                2130968633,
                2130968944,
                2130969281,
                2130969282,
                2130969607,
                2130969807,
                2130970053
        };
        // Nine ids: 16842926, then the run 16843052 to 16843057 at indexes 1 to 6, then 2130969713
        // and 2130969878.
        attrIdsLoX1 = new int[] {
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130969713,
                2130969878
        };
        // Six consecutive ids, 2130969558 to 2130969563.
        attrIdsLoY1 = new int[] {
                2130969558,
                2130969559,
                2130969560,
                2130969561,
                2130969562,
                2130969563
        };
        // Ten ids, from 2130968636 at index 0 to 2130970070 at index 9. The consecutive 2130969718
        // to 2130969720 sit at indexes 6 to 8.
        attrIdsLoZ1 = new int[] {
                2130968636,
                2130968637,
                2130969049,
                2130969586,
                2130969588,
                2130969647,
                2130969718,
                2130969719,
                2130969720,
                2130970070
        };
        // Eight consecutive ids, 2130969576 to 2130969583, so index 7 is 2130969583.
        attrIdsUpA1 = new int[] {
                2130969576,
                2130969577,
                2130969578,
                2130969579,
                2130969580,
                2130969581,
                2130969582,
                2130969583
        };
        // Two ids, 2130969609 and 2130969612.
        attrIdsUpB1 = new int[] {
                2130969609,
                2130969612
        };
        // Twenty-five ids: nine eight-digit ones starting with the run 16842901 to 16842904, then
        // sixteen ten-digit ones ending with 2130970005. Indexes 12 to 16 hold the run 2130969978
        // to 2130969982.
        attrIdsUpC1 = new int[] {
                16842901,
                16842902,
                16842903,
                16842904,
                16842927,
                16843087,
                16843108,
                16843692,
                16844085,
                2130968702,
                2130968703,
                2130969763,
                2130969978,
                2130969979,
                2130969980,
                2130969981,
                2130969982,
                2130969996,
                2130969997,
                2130969998,
                2130969999,
                2130970002,
                2130970003,
                2130970004,
                2130970005
        };
        // Six ids, from 2130968643 to 2130969814, with no two adjacent.
        attrIdsUpD1 = new int[] {
                2130968643,
                2130968983,
                2130969366,
                2130969564,
                2130969587,
                2130969814
        };
        // Two ids, 2130969003 and 2130969367.
        attrIdsUpE1 = new int[] {
                2130969003,
                2130969367
        };
        // Three consecutive ids, 2130969936 to 2130969938.
        attrIdsUpF1 = new int[] {
                2130969936,
                2130969937,
                2130969938
        };
        // Four ids, the first four of LoB1 in the same positions, so indexes 0 to 3 read the same
        // attributes in both arrays.
        attrIdsUpG1 = new int[] {
                16842930,
                16843256,
                2130969089,
                2130969091
        };
        // Five ids: 16843093, 16843097 and 16843173, then 2130969481 and 2130969799.
        attrIdsUpH1 = new int[] {
                16843093,
                16843097,
                16843173,
                2130969481,
                2130969799
        };
        // Fourteen ids, starting with 2130968674 and 2130969071. Indexes 2 and 3 hold the adjacent
        // 2130969323 and 2130969324, and 2130969549 is last at index 13.
        attrIdsUpI1 = new int[] {
                2130968674,
                2130969071,
                2130969323,
                2130969324,
                2130969329,
                2130969330,
                2130969334,
                2130969335,
                2130969336,
                2130969348,
                2130969349,
                2130969350,
                2130969362,
                2130969549
        };
        // Five ids: 2130969247, 2130969332, 2130969550, 2130969632 and 2130969638.
        attrIdsUpJ1 = new int[] {
                2130969247,
                2130969332,
                2130969550,
                2130969632,
                2130969638
        };
        // Thirty-five ids: four eight-digit ones, 16842931, 16842964, 16842973 and 16843039, then
        // thirty-one ten-digit ones. The run 2130969339 to 2130969343 sits at indexes 19 to 23,
        // and 2130970054 closes the array at index 34.
        attrIdsUpK1 = new int[] {
                16842931,
                16842964,
                16842973,
                16843039,
                2130968707,
                2130969038,
                2130969039,
                2130969060,
                2130969071,
                2130969247,
                2130969324,
                2130969326,
                2130969328,
                2130969329,
                2130969330,
                2130969331,
                2130969336,
                2130969337,
                2130969338,
                2130969339,
                2130969340,
                2130969341,
                2130969342,
                2130969343,
                2130969347,
                2130969350,
                2130969351,
                2130969549,
                2130969799,
                2130969802,
                2130969880,
                2130969881,
                2130969882,
                2130969883,
                2130970054
        };
        // Two ids, 2130968865 and 2130969935.
        attrIdsUpL1 = new int[] {
                2130968865,
                2130969935
        };
        // Nineteen ids. Indexes 1 to 3 hold 2130969046 to 2130969048, and indexes 11 to 15 hold
        // the run 2130969853 to 2130969857. The last three, 2130970055 to 2130970057, are
        // consecutive too.
        attrIdsUpM1 = new int[] {
                2130968651,
                2130969046,
                2130969047,
                2130969048,
                2130969457,
                2130969522,
                2130969530,
                2130969592,
                2130969601,
                2130969614,
                2130969750,
                2130969853,
                2130969854,
                2130969855,
                2130969856,
                2130969857,
                2130970055,
                2130970056,
                2130970057
        };
        // Seven ids: 2130968645, 2130968646 and 2130968648, the run 2130969043 to 2130969045, then
        // 2130969449.
        attrIdsUpN1 = new int[] {
                2130968645,
                2130968646,
                2130968648,
                2130969043,
                2130969044,
                2130969045,
                2130969449
        };
        // Three ids, 2130969316, 2130969317 and 2130969321.
        attrIdsUpO1 = new int[] {
                2130969316,
                2130969317,
                2130969321
        };
        // A single id, 2130970001.
        attrIdsUpP1 = new int[] {
                2130970001
        };
        // Twenty-three ids. It contains every id of LoJ0, and every id here is in UpA2, which adds
        // 2130968639, 2130969824 and 2130969826. Each added id shifts the indexes of those after
        // it, so shared ids rarely share positions.
        attrIdsUpQ1 = new int[] {
                2130968618,
                2130968619,
                2130968684,
                2130968685,
                2130968734,
                2130968961,
                2130969690,
                2130969691,
                2130969740,
                2130969769,
                2130969770,
                2130969771,
                2130969772,
                2130969773,
                2130969819,
                2130969820,
                2130969821,
                2130969822,
                2130969823,
                2130969825,
                2130970029,
                2130970058,
                2130970111
        };
        // Thirty ids, every one of them also in UpB2. UpB2 adds four more: 2130968639, 2130968684,
        // 2130969824 and 2130969826. So 2130968659 is index 2 here and index 3 there.
        attrIdsUpR1 = new int[] {
                2130968618,
                2130968619,
                2130968659,
                2130968685,
                2130968734,
                2130968961,
                2130969013,
                2130969259,
                2130969260,
                2130969354,
                2130969690,
                2130969691,
                2130969692,
                2130969740,
                2130969742,
                2130969769,
                2130969770,
                2130969771,
                2130969772,
                2130969773,
                2130969818,
                2130969823,
                2130969825,
                2130969829,
                2130969897,
                2130970029,
                2130970058,
                2130970111,
                2130970120,
                2130970121
        };
        // Three ids: 16843126, 16843465 and 2130969626.
        attrIdsUpS1 = new int[] {
                16843126,
                16843465,
                2130969626
        };
        // A single id, 2130969867.
        attrIdsUpT1 = new int[] {
                2130969867
        };
        // Thirty-six ids: sixteen eight-digit ones, with the run 16843240 to 16843246 inside them,
        // then twenty ten-digit ones. The id 2130970032 sits at index 34 and 2130970140 is last at
        // index 35.
        attrIdsUpU1 = new int[] {
                16842754,
                16842765,
                16842766,
                16842994,
                16843233,
                16843238,
                16843240,
                16843241,
                16843242,
                16843243,
                16843244,
                16843245,
                16843246,
                16843491,
                16844124,
                16844129,
                2130968627,
                2130968629,
                2130969012,
                2130969016,
                2130969076,
                2130969078,
                2130969188,
                2130969272,
                2130969279,
                2130969322,
                2130969355,
                2130969365,
                2130969624,
                2130969655,
                2130969788,
                2130969805,
                2130969834,
                2130969894,
                2130970032,
                2130970140
        };
        // Four ids: 16842994, 16843049, 16843050 and 2130968628. UpW1 below holds the same four in
        // the same order.
        attrIdsUpV1 = new int[] {
                16842994,
                16843049,
                16843050,
                2130968628
        };
        // Equal in content to UpV1 but a separate array, so the two are equal under Arrays.equals
        // but not under ==.
        attrIdsUpW1 = new int[] {
                16842994,
                16843049,
                16843050,
                2130968628
        };
        // Three ids: 16843239, 2130969313 and 2130969625.
        attrIdsUpX1 = new int[] {
                16843239,
                2130969313,
                2130969625
        };
        // Four ids: 16843039 and 16843040, then 2130969526 and 2130969531, the pair that also sits
        // near the end of UpS0.
        attrIdsUpY1 = new int[] {
                16843039,
                16843040,
                2130969526,
                2130969531
        };
        // Seventeen ids. The run 2130969700 to 2130969709 fills indexes 4 to 13, and 2130969901
        // and 2130969902 close the array.
        attrIdsUpZ1 = new int[] {
                2130968820,
                2130969026,
                2130969064,
                2130969069,
                2130969700,
                2130969701,
                2130969702,
                2130969703,
                2130969704,
                2130969705,
                2130969706,
                2130969707,
                2130969708,
                2130969709,
                2130969786,
                2130969901,
                2130969902
        };
        // Five ids: 16842972, 16843551, 2130969409, 2130969587 and 2130970131.
        attrIdsLoA2 = new int[] {
                16842972,
                16843551,
                2130969409,
                2130969587,
                2130970131
        };
        // One id, 2130969513, which is index 1 of UpS.
        attrIdsLoB2 = new int[] {
                2130969513
        };
        // Two ids, 2130969555 and 2130970122.
        attrIdsLoC2 = new int[] {
                2130969555,
                2130970122
        };
        // Two ids, 2130969631 and 2130969637.
        attrIdsLoD2 = new int[] {
                2130969631,
                2130969637
        };
        // Twelve ids: 16842948, 16842987 and 16842993 first, then the run 2130969130 to 2130969134
        // at indexes 3 to 7. It ends with 2130969859 at index 11.
        attrIdsLoE2 = new int[] {
                16842948,
                16842987,
                16842993,
                2130969130,
                2130969131,
                2130969132,
                2130969133,
                2130969134,
                2130969368,
                2130969746,
                2130969843,
                2130969859
        };
        // Six ids: 2130969065, 2130969085, the adjacent 2130969748 and 2130969749, then 2130969866
        // and 2130969877.
        attrIdsLoF2 = new int[] {
                2130969065,
                2130969085,
                2130969748,
                2130969749,
                2130969866,
                2130969877
        };
        // A single id, 2130969314.
        attrIdsLoG2 = new int[] {
                2130969314
        };
        // A single id, 2130968697.
        attrIdsLoH2 = new int[] {
                2130968697
        };
        // Seventeen ids: four eight-digit ones, including 16843296, which also opens LoF1, then
        // thirteen ten-digit ones ending with 2130970132.
        attrIdsLoI2 = new int[] {
                16842970,
                16843039,
                16843296,
                16843364,
                2130968870,
                2130968933,
                2130969005,
                2130969192,
                2130969283,
                2130969365,
                2130969721,
                2130969722,
                2130969774,
                2130969775,
                2130969884,
                2130969893,
                2130970132
        };
        // Seven ids: 16842994 and 16843062, then five ten-digit ones ending with 2130970115 at
        // index 6.
        attrIdsLoJ2 = new int[] {
                16842994,
                16843062,
                2130968620,
                2130969552,
                2130969785,
                2130969815,
                2130970115
        };
        // Four ids in two adjacent pairs, 2130969793 and 2130969794, then 2130970112 and
        // 2130970113.
        attrIdsLoK2 = new int[] {
                2130969793,
                2130969794,
                2130970112,
                2130970113
        };
        // Ten ids: 2130968963 to 2130968967, then 2130968969 to 2130968973, skipping 2130968968.
        // From index 5 on, index i holds 2130968964 + i rather than 2130968963 + i.
        attrIdsLoL2 = new int[] {
                2130968963,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968969,
                2130968970,
                2130968971,
                2130968972,
                2130968973
        };
        // Eleven ids. Indexes 0 to 6 hold the full run 2130968951 to 2130968957, then come
        // 2130969799, 2130969802, 2130969876 and 2130969877.
        attrIdsLoM2 = new int[] {
                2130968951,
                2130968952,
                2130968953,
                2130968954,
                2130968955,
                2130968956,
                2130968957,
                2130969799,
                2130969802,
                2130969876,
                2130969877
        };
        // Five ids: 2130968666, 2130969273, 2130969276, 2130969939 and 2130970032. The first is
        // also index 0 of LoZ, and the fourth is LoI0's only entry.
        attrIdsLoN2 = new int[] {
                2130968666,
                2130969273,
                2130969276,
                2130969939,
                2130970032
        };
        // Three ids, 2130968744, 2130968921 and 2130969764.
        attrIdsLoO2 = new int[] {
                2130968744,
                2130968921,
                2130969764
        };
        // Twenty-two ids: five eight-digit ones, then seventeen ten-digit ones. The run 2130970009
        // to 2130970013 sits at indexes 9 to 13, and 2130970064 closes the array.
        attrIdsLoP2 = new int[] {
                16842766,
                16842788,
                16843078,
                16843486,
                16843487,
                2130969245,
                2130969246,
                2130969360,
                2130969361,
                2130970009,
                2130970010,
                2130970011,
                2130970012,
                2130970013,
                2130970021,
                2130970022,
                2130970023,
                2130970027,
                2130970060,
                2130970061,
                2130970062,
                2130970064
        };
        // Three consecutive ids, 2130969840 to 2130969842.
        attrIdsLoQ2 = new int[] {
                2130969840,
                2130969841,
                2130969842
        };
        // Eight ids: 16843039 first, then 2130968612 through 2130969523. The pair 2130968674 and
        // 2130968675 sits at indexes 4 and 5.
        attrIdsLoR2 = new int[] {
                16843039,
                2130968612,
                2130968638,
                2130968671,
                2130968674,
                2130968675,
                2130969071,
                2130969523
        };
        // Five ids: 16842930, 16843126, 16843131 and 16843362, then 2130969696 at index 4.
        attrIdsLoS2 = new int[] {
                16842930,
                16843126,
                16843131,
                16843362,
                2130969696
        };
        // Three ids, 2130969715, 2130969782 and 2130969783.
        attrIdsLoT2 = new int[] {
                2130969715,
                2130969782,
                2130969783
        };
        // Seven ids. The run 2130969848 to 2130969851 sits at indexes 3 to 6 here, while LoV2
        // holds the same run at indexes 1 to 4.
        attrIdsLoU2 = new int[] {
                2130968863,
                2130969136,
                2130969137,
                2130969848,
                2130969849,
                2130969850,
                2130969851
        };
        // Five ids: 2130969662, then the four consecutive ids it shares with LoU2.
        attrIdsLoV2 = new int[] {
                2130969662,
                2130969848,
                2130969849,
                2130969850,
                2130969851
        };
        // Two ids: 16842960 at index 0 and 2130968942 at index 1. UpT2 reads that second id at
        // index 0.
        attrIdsLoW2 = new int[] {
                16842960,
                2130968942
        };
        // Six ids with the same values and order as LoL, held in a separate array object.
        attrIdsLoX2 = new int[] {
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // A single id, 16843161, the second entry of LoM and the first of LoN.
        attrIdsLoY2 = new int[] {
                16843161
        };
        // A single id, 2130969011.
        attrIdsLoZ2 = new int[] {
                2130969011
        };
        // Twenty-six ids, a superset of UpQ1 with 2130968639, 2130969824 and 2130969826 added. The
        // first of these lands at index 2 and pushes every later shared id one place further than
        // in UpQ1.
        attrIdsUpA2 = new int[] {
                2130968618,
                2130968619,
                2130968639,
                2130968684,
                2130968685,
                2130968734,
                2130968961,
                2130969690,
                2130969691,
                2130969740,
                2130969769,
                2130969770,
                2130969771,
                2130969772,
                2130969773,
                2130969819,
                2130969820,
                2130969821,
                2130969822,
                2130969823,
                2130969824,
                2130969825,
                2130969826,
                2130970029,
                2130970058,
                2130970111
        };
        // Thirty-four ids, containing all thirty of UpR1 plus four more. The run 2130969823 to
        // 2130969826 sits at indexes 23 to 26, and 2130970121 is last at index 33.
        attrIdsUpB2 = new int[] {
                2130968618,
                2130968619,
                2130968639,
                2130968659,
                2130968684,
                2130968685,
                2130968734,
                2130968961,
                2130969013,
                2130969259,
                2130969260,
                2130969354,
                2130969690,
                2130969691,
                2130969692,
                2130969740,
                2130969742,
                2130969769,
                2130969770,
                2130969771,
                2130969772,
                2130969773,
                2130969818,
                2130969823,
                2130969824,
                2130969825,
                2130969826,
                2130969829,
                2130969897,
                2130970029,
                2130970058,
                2130970111,
                2130970120,
                2130970121
        };
        // A single id, 2130969898.
        attrIdsUpC2 = new int[] {
                2130969898
        };
        // Fourteen ids: 16843044, 16843045 and 16843074, then eleven ten-digit ones. The run
        // 2130970014 to 2130970016 sits at indexes 8 to 10.
        attrIdsUpD2 = new int[] {
                16843044,
                16843045,
                16843074,
                2130969816,
                2130969852,
                2130969899,
                2130969900,
                2130969904,
                2130970014,
                2130970015,
                2130970016,
                2130970059,
                2130970066,
                2130970067
        };
        // A single id, 2130970118, the last entry of both LoL1 and LoO1.
        attrIdsUpE2 = new int[] {
                2130970118
        };
        // Ten ids: every id of UpM, plus 16843627, 16843628, 2130969905 and 2130969906. UpG2 below
        // has the same ten in the same order.
        attrIdsUpF2 = new int[] {
                16843247,
                16843248,
                16843249,
                16843627,
                16843628,
                2130969030,
                2130969895,
                2130969896,
                2130969905,
                2130969906
        };
        // Same contents and order as UpF2 but its own array object, so index i reads the same
        // attribute in both.
        attrIdsUpG2 = new int[] {
                16843247,
                16843248,
                16843249,
                16843627,
                16843628,
                2130969030,
                2130969895,
                2130969896,
                2130969905,
                2130969906
        };
        // Three eight-digit ids, 16842754, 16842994 and 16843087.
        attrIdsUpH2 = new int[] {
                16842754,
                16842994,
                16843087
        };
        // Twenty-six ids. 2130969907 to 2130969928 fill indexes 0 to 21, then come 2130969930,
        // 2130969932, 2130969933 and 2130969934. The skips at 2130969929 and 2130969931 mean index
        // 22 holds 2130969930, not 2130969929.
        attrIdsUpI2 = new int[] {
                2130969907,
                2130969908,
                2130969909,
                2130969910,
                2130969911,
                2130969912,
                2130969913,
                2130969914,
                2130969915,
                2130969916,
                2130969917,
                2130969918,
                2130969919,
                2130969920,
                2130969921,
                2130969922,
                2130969923,
                2130969924,
                2130969925,
                2130969926,
                2130969927,
                2130969928,
                2130969930,
                2130969932,
                2130969933,
                2130969934
        };
        // Sixteen ids: twelve eight-digit ones, starting with the run 16842901 to 16842904, then
        // 2130969175, 2130969184, 2130969940 and 2130969995 at indexes 12 to 15.
        attrIdsUpJ2 = new int[] {
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130969175,
                2130969184,
                2130969940,
                2130969995
        };
        // Fourteen ids. Nine eight-digit ones include the run 16843105 to 16843108 at indexes 4 to
        // 7. Five ten-digit ones follow, ending with 2130969996 and 2130969997.
        attrIdsUpK2 = new int[] {
                16842901,
                16842902,
                16842903,
                16843087,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                2130968702,
                2130968703,
                2130969986,
                2130969996,
                2130969997
        };
        // A single id, 2130969990.
        attrIdsUpL2 = new int[] {
                2130969990
        };
        // Sixty-seven ids: seven eight-digit ones, then sixty ten-digit ones. Indexes 7 to 17 hold
        // the run 2130968711 to 2130968721, and the array ends with 2130969890 to 2130969892 at
        // indexes 64 to 66.
        attrIdsUpM2 = new int[] {
                16842766,
                16842906,
                16843039,
                16843071,
                16843088,
                16843095,
                16843098,
                2130968711,
                2130968712,
                2130968713,
                2130968714,
                2130968715,
                2130968716,
                2130968717,
                2130968718,
                2130968719,
                2130968720,
                2130968721,
                2130968974,
                2130968975,
                2130968976,
                2130968977,
                2130968978,
                2130968979,
                2130969079,
                2130969080,
                2130969081,
                2130969082,
                2130969083,
                2130969084,
                2130969093,
                2130969094,
                2130969095,
                2130969096,
                2130969097,
                2130969099,
                2130969100,
                2130969103,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969262,
                2130969263,
                2130969264,
                2130969265,
                2130969642,
                2130969643,
                2130969644,
                2130969645,
                2130969646,
                2130969663,
                2130969664,
                2130969665,
                2130969710,
                2130969711,
                2130969712,
                2130969799,
                2130969802,
                2130969861,
                2130969862,
                2130969863,
                2130969864,
                2130969865,
                2130969890,
                2130969891,
                2130969892
        };
        // Three ids: 16842804, then the adjacent 2130969086 and 2130969087.
        attrIdsUpN2 = new int[] {
                16842804,
                2130969086,
                2130969087
        };
        // Thirty-three consecutive ids, 2130970077 to 2130970109, so index i holds 2130970077 + i.
        // Index 32 holds 2130970109, the last valid position.
        attrIdsUpO2 = new int[] {
                2130970077,
                2130970078,
                2130970079,
                2130970080,
                2130970081,
                2130970082,
                2130970083,
                2130970084,
                2130970085,
                2130970086,
                2130970087,
                2130970088,
                2130970089,
                2130970090,
                2130970091,
                2130970092,
                2130970093,
                2130970094,
                2130970095,
                2130970096,
                2130970097,
                2130970098,
                2130970099,
                2130970100,
                2130970101,
                2130970102,
                2130970103,
                2130970104,
                2130970105,
                2130970106,
                2130970107,
                2130970108,
                2130970109
        };
        // Thirty ids. 16842927 and 16843072 lead, and indexes 5 to 10 hold the run 2130968945 to
        // 2130968950, which LoB also has at indexes 3 to 8. The run 2130970036 to 2130970041 sits
        // at indexes 22 to 27.
        attrIdsUpP2 = new int[] {
                16842927,
                16843072,
                2130968741,
                2130968879,
                2130968880,
                2130968945,
                2130968946,
                2130968947,
                2130968948,
                2130968949,
                2130968950,
                2130969476,
                2130969478,
                2130969524,
                2130969549,
                2130969594,
                2130969595,
                2130969696,
                2130969885,
                2130969887,
                2130969888,
                2130970032,
                2130970036,
                2130970037,
                2130970038,
                2130970039,
                2130970040,
                2130970041,
                2130970043,
                2130970044
        };
        // Eight ids: seven eight-digit ones, from 16842804 to 16843087, then 2130968674 at index
        // 7.
        attrIdsUpQ2 = new int[] {
                16842804,
                16842904,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130968674
        };
        // Twelve ids: the run 16843552 to 16843560 at indexes 0 to 8, then 16843770, 16843840 and
        // 2130970068.
        attrIdsUpR2 = new int[] {
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130970068
        };
        // Eleven ids: 16842960 at index 0, then ten ten-digit ones, including the adjacent
        // 2130968938 and 2130968939, and ending with 2130970071.
        attrIdsUpS2 = new int[] {
                16842960,
                2130968658,
                2130968938,
                2130968939,
                2130969065,
                2130969367,
                2130969584,
                2130969647,
                2130969860,
                2130970069,
                2130970071
        };
        // Five ids: 2130968942 at index 0, then the consecutive 2130969734 to 2130969737.
        attrIdsUpT2 = new int[] {
                2130968942,
                2130969734,
                2130969735,
                2130969736,
                2130969737
        };
        // Five ids: 16842752 and 16842970, then 2130969633, 2130969636 and 2130970006.
        attrIdsUpU2 = new int[] {
                16842752,
                16842970,
                2130969633,
                2130969636,
                2130970006
        };
        // Three ids: 16842964, then the adjacent 2130968674 and 2130968675.
        attrIdsUpV2 = new int[] {
                16842964,
                2130968674,
                2130968675
        };
        // A single id, 16842948, the same id found at index 0 of UpY, UpZ, LoC0, LoD0 and UpS0.
        attrIdsUpW2 = new int[] {
                16842948
        };
        // Three eight-digit ids, 16842960, 16842994 and 16842995.
        attrIdsUpX2 = new int[] {
                16842960,
                16842994,
                16842995
        };
        // Fifteen ids: 16842960 at index 0, then the adjacent 2130968576 and 2130968577, and
        // further ten-digit ids up to 2130970127 at index 14.
        attrIdsUpY2 = new int[] {
                16842960,
                2130968576,
                2130968577,
                2130968864,
                2130969065,
                2130969284,
                2130969285,
                2130969584,
                2130969589,
                2130969613,
                2130969647,
                2130969798,
                2130970069,
                2130970114,
                2130970127
        };
        // Two consecutive ids, 2130968641 and 2130968642.
        attrIdsUpZ2 = new int[] {
                2130968641,
                2130968642
        };
        // A single id, 2130968937, which also appears inside UpZ at a later index.
        attrIdsLoA3 = new int[] {
                2130968937
        };
        // Eight ids, from 2130968614 to 2130969792. The last two, 2130969791 and 2130969792, are
        // adjacent.
        attrIdsLoB3 = new int[] {
                2130968614,
                2130968749,
                2130968753,
                2130968757,
                2130969121,
                2130969311,
                2130969791,
                2130969792
        };
        // A single id, 2130969446.
        attrIdsLoC3 = new int[] {
                2130969446
        };
        // Nine ids: 16842927, 16843028 and 16843029, then the run 2130969170 to 2130969173 at
        // indexes 3 to 6, then 2130969268 and 2130970123.
        attrIdsLoD3 = new int[] {
                16842927,
                16843028,
                16843029,
                2130969170,
                2130969171,
                2130969172,
                2130969173,
                2130969268,
                2130970123
        };
        // Five ids: 16843583 and 16843584, then 2130968995. The pair at indexes 3 and 4,
        // 2130969656 and 2130969657, is all of LoH3.
        attrIdsLoE3 = new int[] {
                16843583,
                16843584,
                2130968995,
                2130969656,
                2130969657
        };
        // Two ids, 2130969606 and 2130969757.
        attrIdsLoF3 = new int[] {
                2130969606,
                2130969757
        };
        // Two ids, 2130969310 and 2130969450.
        attrIdsLoG3 = new int[] {
                2130969310,
                2130969450
        };
        // Two ids, 2130969656 and 2130969657. The same pair appears in LoE3, LoI3 and LoN3, each
        // time behind other ids, so it never sits at indexes 0 and 1 there.
        attrIdsLoH3 = new int[] {
                2130969656,
                2130969657
        };
        // Three ids: 2130968931 at index 0, then LoH3's pair at indexes 1 and 2.
        attrIdsLoI3 = new int[] {
                2130968931,
                2130969656,
                2130969657
        };
        // Sixteen ids, from 2130968878 to 2130970020. The last four, 2130970017 to 2130970020, are
        // consecutive at indexes 12 to 15.
        attrIdsLoJ3 = new int[] {
                2130968878,
                2130969135,
                2130969261,
                2130969649,
                2130969659,
                2130969667,
                2130969738,
                2130969739,
                2130969747,
                2130969828,
                2130969837,
                2130969838,
                2130970017,
                2130970018,
                2130970019,
                2130970020
        };
        // Five ids: 2130969480, 2130969741, then the consecutive 2130969743 to 2130969745.
        attrIdsLoK3 = new int[] {
                2130969480,
                2130969741,
                2130969743,
                2130969744,
                2130969745
        };
        // Four consecutive ids, 2130969776 to 2130969779, so index 3 holds 2130969779.
        attrIdsLoL3 = new int[] {
                2130969776,
                2130969777,
                2130969778,
                2130969779
        };
        // Four ids: 16843073, 16843160 and 16843746, then 2130969451 at index 3.
        attrIdsLoM3 = new int[] {
                16843073,
                16843160,
                16843746,
                2130969451
        };
        // Four ids: 2130969315, the pair 2130969656 and 2130969657 at indexes 1 and 2, then
        // 2130970117.
        attrIdsLoN3 = new int[] {
                2130969315,
                2130969656,
                2130969657,
                2130970117
        };
        // Two ids, 2130968932 and 2130969605. This is the last assignment, so once it runs every
        // blank final declared above holds its array.
        attrIdsLoO3 = new int[] {
                2130968932,
                2130969605
        };
    }

}
