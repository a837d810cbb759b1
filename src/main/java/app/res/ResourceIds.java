/*
 * Holds resource id tables as plain data with no methods: int arrays of ids, and int constants
 * that each name one position inside one array. The name ties the two together, since
 * IDS_n_INDEX_k always has the value k and means something only when used to read IDS_n. For
 * example, IDS_11_INDEX_3 is 3 and reads IDS_11[3], which is 2130903413. Nothing else links a
 * constant to its array, so reordering, inserting into or removing from an array shifts the id
 * that every later position constant selects, and that array's constants must be edited in the
 * same step.
 */
package app.res;

/**
 * Attribute id arrays of styleables, and the index of an attribute within its array.
 */
public final class ResourceIds {
	/**
	 * Positions in IDS_11, which has eight entries, so 0 through 7 covers all of them. These are
	 * static final ints set from literals, so javac copies their values into each class that reads
	 * them. A changed value reaches those classes only once they are recompiled.
	 */
	public static final int IDS_11_INDEX_0= 0;
	
	public static final int IDS_11_INDEX_1= 1;
	
	public static final int IDS_11_INDEX_2= 2;
	
	/**
	 * Selects 2130903413 in IDS_11. The same id sits at position 1 in IDS_21 and at position 4 in
	 * IDS_45, so a position that holds for one array cannot be used to find the id in another.
	 */
	public static final int IDS_11_INDEX_3= 3;
	
	public static final int IDS_11_INDEX_4= 4;
	
	public static final int IDS_11_INDEX_5= 5;
	
	public static final int IDS_11_INDEX_6= 6;
	
	public static final int IDS_11_INDEX_7= 7;
	
	/**
	 * IDS_13 has two entries, 2130903656 and 2130903657, so only 0 and 1 are in range; reading
	 * index 2 would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int IDS_13_INDEX_0= 0;
	
	public static final int IDS_13_INDEX_1= 1;
	
	/**
	 * Positions in IDS_19, whose seven entries span indexes 0 to 6; IDS_19_INDEX_6 reads the last
	 * one, 2130904174.
	 */
	public static final int IDS_19_INDEX_0= 0;
	
	public static final int IDS_19_INDEX_1= 1;
	
	public static final int IDS_19_INDEX_2= 2;
	
	public static final int IDS_19_INDEX_3= 3;
	
	public static final int IDS_19_INDEX_4= 4;
	
	public static final int IDS_19_INDEX_5= 5;
	
	public static final int IDS_19_INDEX_6= 6;
	
	/**
	 * IDS_22 holds a single id, 2130903554, so 0 is its only valid position.
	 */
	public static final int IDS_22_INDEX_0= 0;
	
	/**
	 * Positions in IDS_23, an array of eighteen entries with indexes 0 to 17; IDS_23_INDEX_2 reads
	 * 2130903126, the entry right after the two smaller ids at 0 and 1.
	 */
	public static final int IDS_23_INDEX_0= 0;
	
	public static final int IDS_23_INDEX_1= 1;
	
	public static final int IDS_23_INDEX_2= 2;
	
	public static final int IDS_23_INDEX_3= 3;
	
	public static final int IDS_23_INDEX_4= 4;
	
	public static final int IDS_23_INDEX_5= 5;
	
	public static final int IDS_23_INDEX_6= 6;
	
	public static final int IDS_23_INDEX_7= 7;
	
	public static final int IDS_23_INDEX_8= 8;
	
	public static final int IDS_23_INDEX_9= 9;
	
	public static final int IDS_23_INDEX_10= 10;
	
	public static final int IDS_23_INDEX_11= 11;
	
	/**
	 * Reads 2130903854. Positions 12 to 15 of IDS_23 hold the same four ids as IDS_54 at 0 to 3,
	 * so the constant for any of these ids differs by 12 between the two arrays.
	 */
	public static final int IDS_23_INDEX_12= 12;
	
	public static final int IDS_23_INDEX_13= 13;
	
	public static final int IDS_23_INDEX_14= 14;
	
	public static final int IDS_23_INDEX_15= 15;
	
	public static final int IDS_23_INDEX_16= 16;
	
	/**
	 * Positions in IDS_26, which has 42 entries with indexes 0 to 41. IDS_26_INDEX_0 reads
	 * 16842804, the same id found at position 0 of IDS_16, IDS_17, IDS_77, IDS_121 and IDS_123.
	 */
	public static final int IDS_26_INDEX_0= 0;
	
	public static final int IDS_26_INDEX_1= 1;
	
	public static final int IDS_26_INDEX_3= 3;
	
	public static final int IDS_26_INDEX_4= 4;
	
	public static final int IDS_26_INDEX_5= 5;
	
	public static final int IDS_26_INDEX_6= 6;
	
	/**
	 * Reads 2130903212; IDS_72 holds the same id at position 2, so each array needs its own
	 * constant for it.
	 */
	public static final int IDS_26_INDEX_7= 7;
	
	public static final int IDS_26_INDEX_8= 8;
	
	public static final int IDS_26_INDEX_9= 9;
	
	public static final int IDS_26_INDEX_10= 10;
	
	public static final int IDS_26_INDEX_11= 11;
	
	public static final int IDS_26_INDEX_12= 12;
	
	public static final int IDS_26_INDEX_13= 13;
	
	public static final int IDS_26_INDEX_14= 14;
	
	public static final int IDS_26_INDEX_15= 15;
	
	public static final int IDS_26_INDEX_16= 16;
	
	public static final int IDS_26_INDEX_17= 17;
	
	public static final int IDS_26_INDEX_18= 18;
	
	public static final int IDS_26_INDEX_19= 19;
	
	public static final int IDS_26_INDEX_20= 20;
	
	public static final int IDS_26_INDEX_21= 21;
	
	public static final int IDS_26_INDEX_22= 22;
	
	public static final int IDS_26_INDEX_23= 23;
	
	public static final int IDS_26_INDEX_24= 24;
	
	public static final int IDS_26_INDEX_25= 25;
	
	public static final int IDS_26_INDEX_26= 26;
	
	public static final int IDS_26_INDEX_27= 27;
	
	public static final int IDS_26_INDEX_28= 28;
	
	public static final int IDS_26_INDEX_29= 29;
	
	public static final int IDS_26_INDEX_30= 30;
	
	public static final int IDS_26_INDEX_31= 31;
	
	public static final int IDS_26_INDEX_32= 32;
	
	public static final int IDS_26_INDEX_33= 33;
	
	public static final int IDS_26_INDEX_34= 34;
	
	public static final int IDS_26_INDEX_35= 35;
	
	public static final int IDS_26_INDEX_36= 36;
	
	public static final int IDS_26_INDEX_37= 37;
	
	/**
	 * Reads 2130903974 in IDS_26. With 42 entries the highest valid position is 41, which
	 * IDS_26_INDEX_41 reads as 2130904097.
	 */
	public static final int IDS_26_INDEX_39= 39;
	
	public static final int IDS_26_INDEX_40= 40;
	
	public static final int IDS_26_INDEX_41= 41;
	
	/**
	 * Positions in IDS_27, seven entries with indexes 0 to 6. IDS_27_INDEX_4 reads 2130903962 and
	 * IDS_27_INDEX_6 reads 2130903981; IDS_69 holds those two ids at positions 1 and 2 instead.
	 */
	public static final int IDS_27_INDEX_0= 0;
	
	public static final int IDS_27_INDEX_1= 1;
	
	public static final int IDS_27_INDEX_2= 2;
	
	public static final int IDS_27_INDEX_3= 3;
	
	public static final int IDS_27_INDEX_4= 4;
	
	public static final int IDS_27_INDEX_5= 5;
	
	public static final int IDS_27_INDEX_6= 6;
	
	/**
	 * IDS_29 has two entries, 2130903245 and 2130903248, read by positions 0 and 1.
	 */
	public static final int IDS_29_INDEX_0= 0;
	
	public static final int IDS_29_INDEX_1= 1;
	
	/**
	 * Positions in IDS_30's three entries; IDS_30_INDEX_1 reads 2130903736, which is also the only
	 * id in IDS_97.
	 */
	public static final int IDS_30_INDEX_0= 0;
	
	public static final int IDS_30_INDEX_1= 1;
	
	public static final int IDS_30_INDEX_2= 2;
	
	/**
	 * Positions in IDS_31, twenty entries covering indexes 0 to 19 with no gap, so IDS_31_INDEX_19
	 * reads the last id, 2130904132.
	 */
	public static final int IDS_31_INDEX_0= 0;
	
	public static final int IDS_31_INDEX_1= 1;
	
	public static final int IDS_31_INDEX_2= 2;
	
	public static final int IDS_31_INDEX_3= 3;
	
	public static final int IDS_31_INDEX_4= 4;
	
	public static final int IDS_31_INDEX_5= 5;
	
	public static final int IDS_31_INDEX_6= 6;
	
	public static final int IDS_31_INDEX_7= 7;
	
	public static final int IDS_31_INDEX_8= 8;
	
	public static final int IDS_31_INDEX_9= 9;
	
	public static final int IDS_31_INDEX_10= 10;
	
	public static final int IDS_31_INDEX_11= 11;
	
	public static final int IDS_31_INDEX_12= 12;
	
	public static final int IDS_31_INDEX_13= 13;
	
	public static final int IDS_31_INDEX_14= 14;
	
	public static final int IDS_31_INDEX_15= 15;
	
	public static final int IDS_31_INDEX_16= 16;
	
	public static final int IDS_31_INDEX_17= 17;
	
	public static final int IDS_31_INDEX_18= 18;
	
	public static final int IDS_31_INDEX_19= 19;
	
	/**
	 * IDS_32 has two entries, 2130903600 and 2130903601, read by positions 0 and 1.
	 */
	public static final int IDS_32_INDEX_0= 0;
	
	public static final int IDS_32_INDEX_1= 1;
	
	/**
	 * Positions in IDS_43, which has six entries; IDS_43_INDEX_2 reads 2130903447 and
	 * IDS_43_INDEX_5 reads the last one, 2130903978.
	 */
	public static final int IDS_43_INDEX_0= 0;
	
	public static final int IDS_43_INDEX_2= 2;
	
	public static final int IDS_43_INDEX_3= 3;
	
	public static final int IDS_43_INDEX_4= 4;
	
	public static final int IDS_43_INDEX_5= 5;
	
	/**
	 * IDS_44 holds 2130903135 and then 2130903136. IDS_46 holds only 2130903135, so IDS_44_INDEX_0
	 * and IDS_46_INDEX_0 are both 0 and both reach that id, yet each belongs to its own array
	 * object.
	 */
	public static final int IDS_44_INDEX_0= 0;
	
	public static final int IDS_44_INDEX_1= 1;
	
	/**
	 * Positions in IDS_45, which has seventeen entries with indexes 0 to 16. IDS_45_INDEX_0 reads
	 * 16842766, which is also the first entry of IDS_80, IDS_106 and IDS_120.
	 */
	public static final int IDS_45_INDEX_0= 0;
	
	public static final int IDS_45_INDEX_1= 1;
	
	public static final int IDS_45_INDEX_2= 2;
	
	public static final int IDS_45_INDEX_3= 3;
	
	public static final int IDS_45_INDEX_4= 4;
	
	public static final int IDS_45_INDEX_5= 5;
	
	public static final int IDS_45_INDEX_6= 6;
	
	public static final int IDS_45_INDEX_7= 7;
	
	public static final int IDS_45_INDEX_8= 8;
	
	public static final int IDS_45_INDEX_9= 9;
	
	public static final int IDS_45_INDEX_10= 10;
	
	public static final int IDS_45_INDEX_11= 11;
	
	public static final int IDS_45_INDEX_12= 12;
	
	/**
	 * Reads 2130903974 in IDS_45; IDS_45_INDEX_16 then reads 2130904170, the array's last entry.
	 */
	public static final int IDS_45_INDEX_15= 15;
	
	public static final int IDS_45_INDEX_16= 16;
	
	/**
	 * IDS_46 has one entry, so 0 is its only position.
	 */
	public static final int IDS_46_INDEX_0= 0;
	
	/**
	 * IDS_47 holds two ids, 2130903572 and 2130903662, read by 0 and 1.
	 */
	public static final int IDS_47_INDEX_0= 0;
	
	public static final int IDS_47_INDEX_1= 1;
	
	/**
	 * Positions in IDS_50's three entries; IDS_50_INDEX_2 reads the last one, 2130903499.
	 */
	public static final int IDS_50_INDEX_0= 0;
	
	public static final int IDS_50_INDEX_1= 1;
	
	public static final int IDS_50_INDEX_2= 2;
	
	/**
	 * IDS_65 holds four consecutive ids, so IDS_65_INDEX_k reads 2130903119 + k; for example, 3
	 * gives 2130903122. That sum holds only because this array has no gap, and IDS_104 and IDS_117
	 * show it failing.
	 */
	public static final int IDS_65_INDEX_0= 0;
	
	public static final int IDS_65_INDEX_1= 1;
	
	public static final int IDS_65_INDEX_2= 2;
	
	public static final int IDS_65_INDEX_3= 3;
	
	/**
	 * IDS_67 holds one id, 16843296. IDS_103 holds that id at position 2, so 0 is correct only for
	 * IDS_67.
	 */
	public static final int IDS_67_INDEX_0= 0;
	
	/**
	 * Positions in IDS_68, which has 21 entries with indexes 0 to 20. IDS_68_INDEX_1 through
	 * IDS_68_INDEX_4 read 16843191 to 16843194, the same four ids that IDS_71 holds at positions 0
	 * to 3, one lower.
	 */
	public static final int IDS_68_INDEX_0= 0;
	
	public static final int IDS_68_INDEX_1= 1;
	
	public static final int IDS_68_INDEX_2= 2;
	
	public static final int IDS_68_INDEX_3= 3;
	
	public static final int IDS_68_INDEX_4= 4;
	
	public static final int IDS_68_INDEX_5= 5;
	
	public static final int IDS_68_INDEX_6= 6;
	
	public static final int IDS_68_INDEX_7= 7;
	
	public static final int IDS_68_INDEX_8= 8;
	
	public static final int IDS_68_INDEX_9= 9;
	
	public static final int IDS_68_INDEX_10= 10;
	
	public static final int IDS_68_INDEX_11= 11;
	
	public static final int IDS_68_INDEX_12= 12;
	
	public static final int IDS_68_INDEX_13= 13;
	
	public static final int IDS_68_INDEX_14= 14;
	
	public static final int IDS_68_INDEX_15= 15;
	
	public static final int IDS_68_INDEX_16= 16;
	
	/**
	 * Reads 2130904014 in IDS_68, and IDS_68_INDEX_20 reads the last entry, 2130904015; positions
	 * 17 and 18 hold 2130903964 and 2130903967.
	 */
	public static final int IDS_68_INDEX_19= 19;
	
	public static final int IDS_68_INDEX_20= 20;
	
	/**
	 * Positions in IDS_69's three entries: 2130903210, 2130903962 and 2130903981.
	 */
	public static final int IDS_69_INDEX_0= 0;
	
	public static final int IDS_69_INDEX_1= 1;
	
	public static final int IDS_69_INDEX_2= 2;
	
	/**
	 * Positions in IDS_70, which has ten entries with indexes 0 to 9; IDS_70_INDEX_1 reads
	 * 2130903367, and position 0 holds 16843277.
	 */
	public static final int IDS_70_INDEX_1= 1;
	
	public static final int IDS_70_INDEX_2= 2;
	
	public static final int IDS_70_INDEX_3= 3;
	
	public static final int IDS_70_INDEX_4= 4;
	
	/**
	 * Reads 2130903921; the constants 6 to 9 read 2130903921, 2130904195, 2130904196 and
	 * 2130904197 in turn.
	 */
	public static final int IDS_70_INDEX_6= 6;
	
	public static final int IDS_70_INDEX_7= 7;
	
	public static final int IDS_70_INDEX_8= 8;
	
	public static final int IDS_70_INDEX_9= 9;
	
	/**
	 * Positions in IDS_71, ten entries covering 0 to 9. IDS_71_INDEX_9 reads 2130903578, which
	 * IDS_89 holds at position 8 and IDS_91 at position 19.
	 */
	public static final int IDS_71_INDEX_0= 0;
	
	public static final int IDS_71_INDEX_1= 1;
	
	public static final int IDS_71_INDEX_2= 2;
	
	public static final int IDS_71_INDEX_3= 3;
	
	public static final int IDS_71_INDEX_4= 4;
	
	public static final int IDS_71_INDEX_5= 5;
	
	public static final int IDS_71_INDEX_6= 6;
	
	public static final int IDS_71_INDEX_7= 7;
	
	public static final int IDS_71_INDEX_8= 8;
	
	public static final int IDS_71_INDEX_9= 9;
	
	/**
	 * IDS_73 holds 2130903184 and 2130904171, read by 0 and 1.
	 */
	public static final int IDS_73_INDEX_0= 0;
	
	public static final int IDS_73_INDEX_1= 1;
	
	/**
	 * IDS_74 holds the same two ids in the same order as IDS_73, so these constants match IDS_73's
	 * values. The two are still separate arrays, and writing an element of one leaves the other
	 * unchanged.
	 */
	public static final int IDS_74_INDEX_0= 0;
	
	public static final int IDS_74_INDEX_1= 1;
	
	/**
	 * IDS_75 holds 2130903964 and 2130903967, the same pair that closes IDS_23 and appears
	 * together in several other arrays at other positions.
	 */
	public static final int IDS_75_INDEX_0= 0;
	
	public static final int IDS_75_INDEX_1= 1;
	
	/**
	 * Positions in IDS_76: 16843958, 16844159, 2130903661. IDS_77 differs only at position 0, so
	 * the _1 and _2 constants of both groups read the same ids.
	 */
	public static final int IDS_76_INDEX_0= 0;
	
	public static final int IDS_76_INDEX_1= 1;
	
	public static final int IDS_76_INDEX_2= 2;
	
	/**
	 * Positions in IDS_77; IDS_77_INDEX_0 reads 16842804 where IDS_76_INDEX_0 reads 16843958.
	 */
	public static final int IDS_77_INDEX_0= 0;
	
	public static final int IDS_77_INDEX_1= 1;
	
	public static final int IDS_77_INDEX_2= 2;
	
	/**
	 * Positions in IDS_79's three entries; IDS_79_INDEX_2 reads 2130904119.
	 */
	public static final int IDS_79_INDEX_0= 0;
	
	public static final int IDS_79_INDEX_1= 1;
	
	public static final int IDS_79_INDEX_2= 2;
	
	/**
	 * Positions in IDS_89, eleven entries covering 0 to 10; IDS_89_INDEX_10 reads 2130903782,
	 * which IDS_91 holds at position 20.
	 */
	public static final int IDS_89_INDEX_0= 0;
	
	public static final int IDS_89_INDEX_1= 1;
	
	public static final int IDS_89_INDEX_2= 2;
	
	public static final int IDS_89_INDEX_3= 3;
	
	public static final int IDS_89_INDEX_4= 4;
	
	public static final int IDS_89_INDEX_5= 5;
	
	public static final int IDS_89_INDEX_6= 6;
	
	public static final int IDS_89_INDEX_7= 7;
	
	public static final int IDS_89_INDEX_8= 8;
	
	public static final int IDS_89_INDEX_9= 9;
	
	public static final int IDS_89_INDEX_10= 10;
	
	/**
	 * IDS_97 holds one id, 2130903736, which also sits at position 1 of IDS_30.
	 */
	public static final int IDS_97_INDEX_0= 0;
	
	/**
	 * IDS_102 holds one id, 2130903142, so 0 is its only valid position.
	 */
	public static final int IDS_102_INDEX_0= 0;
	
	/**
	 * Positions in IDS_104, ten entries. Positions 0 to 4 read 2130903335 + k, but position 5
	 * reads 2130903341 rather than 2130903340 because that id is not in this array. Computing an
	 * id from a position therefore goes wrong from 5 on.
	 */
	public static final int IDS_104_INDEX_0= 0;
	
	public static final int IDS_104_INDEX_1= 1;
	
	public static final int IDS_104_INDEX_2= 2;
	
	public static final int IDS_104_INDEX_3= 3;
	
	public static final int IDS_104_INDEX_4= 4;
	
	public static final int IDS_104_INDEX_5= 5;
	
	public static final int IDS_104_INDEX_6= 6;
	
	public static final int IDS_104_INDEX_7= 7;
	
	public static final int IDS_104_INDEX_8= 8;
	
	public static final int IDS_104_INDEX_9= 9;
	
	/**
	 * Positions in IDS_108, eight entries from 0 to 7; IDS_108_INDEX_0 reads 16843039 and
	 * IDS_108_INDEX_7 reads 2130903742.
	 */
	public static final int IDS_108_INDEX_0= 0;
	
	public static final int IDS_108_INDEX_1= 1;
	
	public static final int IDS_108_INDEX_2= 2;
	
	public static final int IDS_108_INDEX_3= 3;
	
	public static final int IDS_108_INDEX_4= 4;
	
	public static final int IDS_108_INDEX_5= 5;
	
	public static final int IDS_108_INDEX_6= 6;
	
	public static final int IDS_108_INDEX_7= 7;
	
	/**
	 * IDS_115 holds one id, 2130904171, the same id that IDS_73 and IDS_74 keep at position 1.
	 */
	public static final int IDS_115_INDEX_0= 0;
	
	/**
	 * Positions in IDS_117, 26 entries from 0 to 25. For k up to 22, IDS_117_INDEX_k reads
	 * 2130904032 + k; for example, 10 gives 2130904042. The array then skips 2130904055, so 25
	 * reads 2130904058.
	 */
	public static final int IDS_117_INDEX_0= 0;
	
	public static final int IDS_117_INDEX_1= 1;
	
	public static final int IDS_117_INDEX_2= 2;
	
	public static final int IDS_117_INDEX_3= 3;
	
	public static final int IDS_117_INDEX_4= 4;
	
	public static final int IDS_117_INDEX_5= 5;
	
	public static final int IDS_117_INDEX_6= 6;
	
	public static final int IDS_117_INDEX_7= 7;
	
	public static final int IDS_117_INDEX_8= 8;
	
	public static final int IDS_117_INDEX_9= 9;
	
	public static final int IDS_117_INDEX_10= 10;
	
	public static final int IDS_117_INDEX_11= 11;
	
	public static final int IDS_117_INDEX_12= 12;
	
	public static final int IDS_117_INDEX_13= 13;
	
	public static final int IDS_117_INDEX_14= 14;
	
	public static final int IDS_117_INDEX_15= 15;
	
	public static final int IDS_117_INDEX_16= 16;
	
	public static final int IDS_117_INDEX_17= 17;
	
	public static final int IDS_117_INDEX_18= 18;
	
	public static final int IDS_117_INDEX_19= 19;
	
	public static final int IDS_117_INDEX_20= 20;
	
	public static final int IDS_117_INDEX_21= 21;
	
	public static final int IDS_117_INDEX_22= 22;
	
	/**
	 * The first position after that skip: it reads 2130904056, one more than 2130904032 + 23.
	 */
	public static final int IDS_117_INDEX_23= 23;
	
	public static final int IDS_117_INDEX_24= 24;
	
	public static final int IDS_117_INDEX_25= 25;
	
	/**
	 * Positions in IDS_118, sixteen entries with indexes 0 to 15; IDS_118_INDEX_10 reads 16843692.
	 */
	public static final int IDS_118_INDEX_0= 0;
	
	public static final int IDS_118_INDEX_1= 1;
	
	public static final int IDS_118_INDEX_2= 2;
	
	public static final int IDS_118_INDEX_3= 3;
	
	public static final int IDS_118_INDEX_4= 4;
	
	public static final int IDS_118_INDEX_5= 5;
	
	public static final int IDS_118_INDEX_6= 6;
	
	public static final int IDS_118_INDEX_7= 7;
	
	public static final int IDS_118_INDEX_8= 8;
	
	public static final int IDS_118_INDEX_9= 9;
	
	public static final int IDS_118_INDEX_10= 10;
	
	/**
	 * Reads 2130903487; IDS_118_INDEX_14 reads 2130904066, and 2130903496 sits at position 13
	 * between them.
	 */
	public static final int IDS_118_INDEX_12= 12;
	
	public static final int IDS_118_INDEX_14= 14;
	
	/**
	 * IDS_119 holds one id, 2130904093.
	 */
	public static final int IDS_119_INDEX_0= 0;
	
	/**
	 * Positions in IDS_120, which has 65 entries with indexes 0 to 64. The first five entries run
	 * from 16842766 to 16843088, so IDS_120_INDEX_5 is the first position that reads an id of
	 * 2130903153 or above.
	 */
	public static final int IDS_120_INDEX_0= 0;
	
	public static final int IDS_120_INDEX_1= 1;
	
	public static final int IDS_120_INDEX_2= 2;
	
	public static final int IDS_120_INDEX_3= 3;
	
	public static final int IDS_120_INDEX_4= 4;
	
	public static final int IDS_120_INDEX_5= 5;
	
	public static final int IDS_120_INDEX_6= 6;
	
	public static final int IDS_120_INDEX_7= 7;
	
	public static final int IDS_120_INDEX_8= 8;
	
	public static final int IDS_120_INDEX_9= 9;
	
	public static final int IDS_120_INDEX_10= 10;
	
	public static final int IDS_120_INDEX_11= 11;
	
	public static final int IDS_120_INDEX_12= 12;
	
	public static final int IDS_120_INDEX_13= 13;
	
	public static final int IDS_120_INDEX_14= 14;
	
	public static final int IDS_120_INDEX_15= 15;
	
	public static final int IDS_120_INDEX_16= 16;
	
	public static final int IDS_120_INDEX_17= 17;
	
	public static final int IDS_120_INDEX_18= 18;
	
	public static final int IDS_120_INDEX_19= 19;
	
	public static final int IDS_120_INDEX_20= 20;
	
	public static final int IDS_120_INDEX_21= 21;
	
	public static final int IDS_120_INDEX_22= 22;
	
	public static final int IDS_120_INDEX_23= 23;
	
	public static final int IDS_120_INDEX_24= 24;
	
	public static final int IDS_120_INDEX_25= 25;
	
	public static final int IDS_120_INDEX_26= 26;
	
	public static final int IDS_120_INDEX_27= 27;
	
	public static final int IDS_120_INDEX_28= 28;
	
	public static final int IDS_120_INDEX_29= 29;
	
	public static final int IDS_120_INDEX_30= 30;
	
	public static final int IDS_120_INDEX_31= 31;
	
	public static final int IDS_120_INDEX_32= 32;
	
	public static final int IDS_120_INDEX_33= 33;
	
	public static final int IDS_120_INDEX_34= 34;
	
	public static final int IDS_120_INDEX_35= 35;
	
	public static final int IDS_120_INDEX_36= 36;
	
	public static final int IDS_120_INDEX_37= 37;
	
	public static final int IDS_120_INDEX_38= 38;
	
	public static final int IDS_120_INDEX_39= 39;
	
	public static final int IDS_120_INDEX_40= 40;
	
	public static final int IDS_120_INDEX_41= 41;
	
	public static final int IDS_120_INDEX_42= 42;
	
	public static final int IDS_120_INDEX_43= 43;
	
	public static final int IDS_120_INDEX_44= 44;
	
	public static final int IDS_120_INDEX_45= 45;
	
	public static final int IDS_120_INDEX_46= 46;
	
	public static final int IDS_120_INDEX_47= 47;
	
	public static final int IDS_120_INDEX_48= 48;
	
	public static final int IDS_120_INDEX_49= 49;
	
	public static final int IDS_120_INDEX_50= 50;
	
	public static final int IDS_120_INDEX_51= 51;
	
	public static final int IDS_120_INDEX_52= 52;
	
	public static final int IDS_120_INDEX_53= 53;
	
	public static final int IDS_120_INDEX_54= 54;
	
	/**
	 * Reads 2130904000; positions 55 and 56 sit between this and IDS_120_INDEX_54 (2130903893) and
	 * hold 2130903964 and 2130903967.
	 */
	public static final int IDS_120_INDEX_57= 57;
	
	public static final int IDS_120_INDEX_58= 58;
	
	public static final int IDS_120_INDEX_59= 59;
	
	public static final int IDS_120_INDEX_60= 60;
	
	public static final int IDS_120_INDEX_61= 61;
	
	public static final int IDS_120_INDEX_62= 62;
	
	public static final int IDS_120_INDEX_63= 63;
	
	/**
	 * The last position of IDS_120, reading 2130904026; an index of 65 would be out of range.
	 */
	public static final int IDS_120_INDEX_64= 64;
	
	/**
	 * Positions in IDS_121's three entries: 16842804, 2130903424 and 2130903425.
	 */
	public static final int IDS_121_INDEX_0= 0;
	
	public static final int IDS_121_INDEX_1= 1;
	
	public static final int IDS_121_INDEX_2= 2;
	
	/**
	 * The arrays begin here. Each field is a public static final int[], and final fixes only which
	 * array the name refers to. Assigning an element, such as IDS_1[0] = x, changes what every
	 * reader sees for the rest of the run. IDS_1 has 29 entries and no position constants in this
	 * class.
	 */
	public static final int[] IDS_1= new int[] {
		2130903117, 2130903124, 2130903125, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322,
		2130903323, 2130903361, 2130903384, 2130903385, 2130903413, 2130903510, 2130903517, 2130903523,
		2130903524, 2130903527, 2130903541, 2130903560, 2130903681, 2130903836, 2130903889, 2130903897,
		2130903898, 2130904019, 2130904023, 2130904118, 2130904130
	};
	
	/**
	 * One id, 16842931, which is also position 0 of IDS_40 and of IDS_62.
	 */
	public static final int[] IDS_2= new int[] {
		16842931
	};
	
	/**
	 * One id, 16843071, which is also the first entry of IDS_25.
	 */
	public static final int[] IDS_3= new int[] {
		16843071
	};
	
	/**
	 * An array of length 0: any index throws ArrayIndexOutOfBoundsException, and a loop over it
	 * runs no times.
	 */
	public static final int[] IDS_4= new int[] {};
	
	/**
	 * Six ids; 2130903117 and 2130903124 sit at positions 0 and 1 here, as they do in IDS_1.
	 */
	public static final int[] IDS_5= new int[] {
		2130903117, 2130903124, 2130903256, 2130903510, 2130904023, 2130904130
	};
	
	public static final int[] IDS_6= new int[] {
		2130903437, 2130903547
	};
	
	public static final int[] IDS_7= new int[] {
		16842994, 2130903178, 2130903179, 2130903669, 2130903670, 2130903831, 2130903977, 2130903979
	};
	
	/**
	 * The same six ids in the same order as IDS_111. They are two distinct arrays, so a change to
	 * one is not seen through the other.
	 */
	public static final int[] IDS_8= new int[] {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	
	/**
	 * Two ids; 16843161 is position 1 here but position 0 of IDS_10 and the only entry of IDS_112.
	 */
	public static final int[] IDS_9= new int[] {
		16842960, 16843161
	};
	
	public static final int[] IDS_10= new int[] {
		16843161, 16843849, 16843850, 16843851
	};
	
	/**
	 * The array that IDS_11_INDEX_0 to IDS_11_INDEX_7 index; its eight entries match those eight
	 * positions one to one.
	 */
	public static final int[] IDS_11= new int[] {
		16842964, 16843919, 16844096, 2130903413, 2130903438, 2130903658, 2130903659, 2130904012
	};
	
	public static final int[] IDS_12= new int[] {
		2130904006, 2130904007, 2130904009, 2130904010
	};
	
	/**
	 * The two entries read by IDS_13_INDEX_0 and IDS_13_INDEX_1.
	 */
	public static final int[] IDS_13= new int[] {
		2130903656, 2130903657
	};
	
	public static final int[] IDS_14= new int[] {
		16843033, 2130903996, 2130904116, 2130904117
	};
	
	public static final int[] IDS_15= new int[] {
		16843074, 2130904112, 2130904113, 2130904114
	};
	
	public static final int[] IDS_16= new int[] {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	
	public static final int[] IDS_17= new int[] {
		16842804, 2130903111, 2130903112, 2130903113, 2130903114, 2130903115, 2130903393, 2130903394,
		2130903395, 2130903396, 2130903398, 2130903399, 2130903400, 2130903401, 2130903416, 2130903465,
		2130903487, 2130903496, 2130903587, 2130903661, 2130904066, 2130904095
	};
	
	/**
	 * No IDS_18 position constants are declared in this class, so no position in this long array
	 * is named here; counting starts at 0 with 16842839.
	 */
	public static final int[] IDS_18= new int[] {
		16842839, 16842926, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056,
		2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903065,
		2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
		2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081,
		2130903082, 2130903083, 2130903088, 2130903090, 2130903091, 2130903092, 2130903093, 2130903110,
		2130903147, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903181, 2130903182,
		2130903209, 2130903218, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269,
		2130903270, 2130903277, 2130903278, 2130903285, 2130903333, 2130903381, 2130903382, 2130903383,
		2130903386, 2130903388, 2130903404, 2130903405, 2130903410, 2130903411, 2130903412, 2130903523,
		2130903539, 2130903665, 2130903666, 2130903667, 2130903668, 2130903671, 2130903672, 2130903673,
		2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903861, 2130903862,
		2130903863, 2130903888, 2130903890, 2130903920, 2130903922, 2130903923, 2130903924, 2130903955,
		2130903958, 2130903959, 2130903960, 2130903989, 2130903990, 2130904030, 2130904077, 2130904079,
		2130904080, 2130904081, 2130904083, 2130904084, 2130904085, 2130904086, 2130904090, 2130904091,
		2130904133, 2130904134, 2130904136, 2130904137, 2130904175, 2130904184, 2130904185, 2130904186,
		2130904187, 2130904188, 2130904189, 2130904190, 2130904191, 2130904192, 2130904193
	};
	
	/**
	 * The seven entries read by IDS_19_INDEX_0 to IDS_19_INDEX_6.
	 */
	public static final int[] IDS_19= new int[] {
		2130903118, 2130903128, 2130903130, 2130903525, 2130903744, 2130903843, 2130904174
	};
	
	public static final int[] IDS_20= new int[] {
		16843065, 2130903515, 2130903542, 2130903787, 2130903970, 2130903972, 2130904144, 2130904147,
		2130904149
	};
	
	/**
	 * Eleven ids. The ids 2130903854, 2130903856 and 2130903857 sit at positions 8 to 10 here and
	 * at positions 12 to 14 of IDS_23.
	 */
	public static final int[] IDS_21= new int[] {
		2130903126, 2130903413, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903518,
		2130903854, 2130903856, 2130903857
	};
	
	/**
	 * The single entry read by IDS_22_INDEX_0.
	 */
	public static final int[] IDS_22= new int[] {
		2130903554
	};
	
	/**
	 * The eighteen entries read through the IDS_23 position constants.
	 */
	public static final int[] IDS_23= new int[] {
		16843039, 16843840, 2130903126, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141,
		2130903143, 2130903144, 2130903145, 2130903504, 2130903854, 2130903856, 2130903857, 2130903860,
		2130903964, 2130903967
	};
	
	public static final int[] IDS_24= new int[] {
		2130903094
	};
	
	public static final int[] IDS_25= new int[] {
		16843071, 16843072, 2130903197, 2130903198, 2130903199, 2130903201, 2130903202, 2130903203,
		2130903324, 2130903325, 2130903327, 2130903328, 2130903330
	};
	
	/**
	 * The 42 entries that the IDS_26 position constants index.
	 */
	public static final int[] IDS_26= new int[] {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903212, 2130903213,
		2130903216, 2130903217, 2130903219, 2130903220, 2130903221, 2130903223, 2130903224, 2130903225,
		2130903226, 2130903227, 2130903228, 2130903229, 2130903234, 2130903235, 2130903236, 2130903238,
		2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903426,
		2130903516, 2130903528, 2130903532, 2130903932, 2130903964, 2130903967, 2130903974, 2130904092,
		2130904097
	};
	
	/**
	 * The seven entries read by IDS_27_INDEX_0 to IDS_27_INDEX_6.
	 */
	public static final int[] IDS_27= new int[] {
		2130903211, 2130903230, 2130903231, 2130903232, 2130903962, 2130903980, 2130903981
	};
	
	public static final int[] IDS_28= new int[] {
		2130903543, 2130903545, 2130903546
	};
	
	/**
	 * The two entries read by IDS_29_INDEX_0 and IDS_29_INDEX_1.
	 */
	public static final int[] IDS_29= new int[] {
		2130903245, 2130903248
	};
	
	/**
	 * The three entries read by IDS_30_INDEX_0 to IDS_30_INDEX_2.
	 */
	public static final int[] IDS_30= new int[] {
		2130903246, 2130903736, 2130903963
	};
	
	/**
	 * The twenty entries read by IDS_31_INDEX_0 to IDS_31_INDEX_19.
	 */
	public static final int[] IDS_31= new int[] {
		2130903260, 2130903261, 2130903331, 2130903440, 2130903441, 2130903442, 2130903443, 2130903444,
		2130903445, 2130903446, 2130903449, 2130903498, 2130903748, 2130903950, 2130903952, 2130904013,
		2130904118, 2130904120, 2130904121, 2130904132
	};
	
	/**
	 * The two entries read by IDS_32_INDEX_0 and IDS_32_INDEX_1.
	 */
	public static final int[] IDS_32= new int[] {
		2130903600, 2130903601
	};
	
	public static final int[] IDS_33= new int[] {
		16843173, 16843551, 16844359, 2130903095, 2130903583
	};
	
	public static final int[] IDS_34= new int[] {
		16843015, 2130903176, 2130903184, 2130903185
	};
	
	/**
	 * IDS_35, IDS_36, IDS_38 and IDS_60 each carry a long run of ids starting at 2130903602,
	 * preceded by different numbers of entries. The same id therefore sits at a different position
	 * in each, and none of the four has position constants in this class.
	 */
	public static final int[] IDS_35= new int[] {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903132,
		2130903133, 2130903134, 2130903205, 2130903293, 2130903392, 2130903467, 2130903468, 2130903469,
		2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477,
		2130903478, 2130903479, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903602,
		2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610,
		2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618,
		2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626,
		2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
		2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642,
		2130903643, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
		2130903652, 2130903812, 2130903813, 2130903869, 2130903876, 2130904153, 2130904155, 2130904176
	};
	
	public static final int[] IDS_36= new int[] {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
		16843071, 16843072, 16843699, 16843700, 16843840, 2130903132, 2130903133, 2130903134, 2130903205,
		2130903290, 2130903293, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472,
		2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903481,
		2130903482, 2130903483, 2130903484, 2130903485, 2130903594, 2130903602, 2130903603, 2130903604,
		2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
		2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
		2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628,
		2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636,
		2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903645,
		2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903655
	};
	
	public static final int[] IDS_37= new int[] {
		2130903316, 2130903881
	};
	
	public static final int[] IDS_38= new int[] {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130903100, 2130903132, 2130903133, 2130903134, 2130903205, 2130903293, 2130903378, 2130903392,
		2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474,
		2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903481, 2130903482, 2130903483,
		2130903484, 2130903485, 2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607,
		2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
		2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623,
		2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
		2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639,
		2130903640, 2130903641, 2130903642, 2130903643, 2130903645, 2130903646, 2130903647, 2130903648,
		2130903649, 2130903650, 2130903651, 2130903652, 2130903812, 2130903813, 2130903869, 2130903876,
		2130904153, 2130904155
	};
	
	public static final int[] IDS_39= new int[] {
		2130903582, 2130904011
	};
	
	/**
	 * Seven ids, starting with 16842931, the only entry of IDS_2.
	 */
	public static final int[] IDS_40= new int[] {
		16842931, 2130903597, 2130903598, 2130903599, 2130903644, 2130903653, 2130903654
	};
	
	public static final int[] IDS_41= new int[] {
		2130903109, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903362,
		2130903363
	};
	
	public static final int[] IDS_42= new int[] {
		2130903107, 2130903108, 2130903131, 2130903263, 2130903397, 2130903503, 2130903988, 2130904100
	};
	
	/**
	 * The six entries read through the IDS_43 position constants.
	 */
	public static final int[] IDS_43= new int[] {
		2130903259, 2130903413, 2130903447, 2130903516, 2130903974, 2130903978
	};
	
	/**
	 * The two entries read by IDS_44_INDEX_0 and IDS_44_INDEX_1.
	 */
	public static final int[] IDS_44= new int[] {
		2130903135, 2130903136
	};
	
	/**
	 * The seventeen entries read through the IDS_45 position constants.
	 */
	public static final int[] IDS_45= new int[] {
		16842766, 2130903126, 2130903127, 2130903146, 2130903413, 2130903426, 2130903455, 2130903456,
		2130903516, 2130903526, 2130903747, 2130903895, 2130903932, 2130903964, 2130903967, 2130903974,
		2130904170
	};
	
	/**
	 * The single entry read by IDS_46_INDEX_0, equal to IDS_44[0].
	 */
	public static final int[] IDS_46= new int[] {
		2130903135
	};
	
	/**
	 * The two entries read by IDS_47_INDEX_0 and IDS_47_INDEX_1.
	 */
	public static final int[] IDS_47= new int[] {
		2130903572, 2130903662
	};
	
	public static final int[] IDS_48= new int[] {
		2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494
	};
	
	public static final int[] IDS_49= new int[] {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130903486, 2130903495, 2130903496, 2130903497,
		2130904160
	};
	
	/**
	 * The three entries read by IDS_50_INDEX_0 to IDS_50_INDEX_2.
	 */
	public static final int[] IDS_50= new int[] {
		16843017, 16843264, 2130903499
	};
	
	public static final int[] IDS_51= new int[] {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051
	};
	
	public static final int[] IDS_52= new int[] {
		16843173, 16844052
	};
	
	public static final int[] IDS_53= new int[] {
		2130903097, 2130903164, 2130903332, 2130903352, 2130903852, 2130903945, 2130903946, 2130903948,
		2130904178
	};
	
	/**
	 * Four ids that also appear, in this order, at positions 12 to 15 of IDS_23.
	 */
	public static final int[] IDS_54= new int[] {
		2130903854, 2130903856, 2130903857, 2130903860
	};
	
	public static final int[] IDS_55= new int[] {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130903354, 2130903502, 2130903812, 2130903814, 2130904153, 2130904155
	};
	
	public static final int[] IDS_56= new int[] {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130903354, 2130903502, 2130903812, 2130903814, 2130904153, 2130904155, 2130904180,
		2130904181, 2130904182, 2130904183
	};
	
	public static final int[] IDS_57= new int[] {
		2130903354, 2130903392, 2130903502, 2130903580, 2130903814, 2130903869, 2130903871, 2130903872,
		2130903873, 2130903874, 2130903982, 2130904153
	};
	
	public static final int[] IDS_58= new int[] {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130903354, 2130903502, 2130903812, 2130903814, 2130904153, 2130904155, 2130904179,
		2130904180, 2130904181, 2130904182
	};
	
	public static final int[] IDS_59= new int[] {
		2130903502, 2130903814, 2130903815, 2130903816, 2130903845, 2130903847, 2130903848, 2130904157,
		2130904158, 2130904159
	};
	
	public static final int[] IDS_60= new int[] {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130903132, 2130903133, 2130903134, 2130903205, 2130903293, 2130903602, 2130903603, 2130903604,
		2130903605, 2130903606, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612,
		2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
		2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628,
		2130903629, 2130903630, 2130903631, 2130903632, 2130903634, 2130903635, 2130903636, 2130903637,
		2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903645, 2130903646,
		2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903745, 2130903750,
		2130903786, 2130903790
	};
	
	public static final int[] IDS_61= new int[] {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130903385, 2130903387, 2130903781, 2130903973
	};
	
	public static final int[] IDS_62= new int[] {
		16842931, 16842996, 16842997, 16843137
	};
	
	public static final int[] IDS_63= new int[] {
		2130903540, 2130903544
	};
	
	public static final int[] IDS_64= new int[] {
		16843436, 16843437
	};
	
	/**
	 * Four consecutive ids, which is why position k reads 2130903119 + k.
	 */
	public static final int[] IDS_65= new int[] {
		2130903119, 2130903120, 2130903121, 2130903122
	};
	
	public static final int[] IDS_66= new int[] {
		2130903713, 2130903714, 2130903715, 2130903716, 2130903717
	};
	
	/**
	 * The single entry read by IDS_67_INDEX_0.
	 */
	public static final int[] IDS_67= new int[] {
		16843296
	};
	
	/**
	 * The twenty-one entries read through the IDS_68 position constants.
	 */
	public static final int[] IDS_68= new int[] {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903126, 2130903127, 2130903340,
		2130903413, 2130903527, 2130903529, 2130903530, 2130903531, 2130903533, 2130903534, 2130903932,
		2130903964, 2130903967, 2130904014, 2130904015
	};
	
	/**
	 * The three entries read by IDS_69_INDEX_0 to IDS_69_INDEX_2.
	 */
	public static final int[] IDS_69= new int[] {
		2130903210, 2130903962, 2130903981
	};
	
	/**
	 * The ten entries read through the IDS_70 position constants.
	 */
	public static final int[] IDS_70= new int[] {
		16843277, 2130903367, 2130903368, 2130903369, 2130903370, 2130903841, 2130903921, 2130904195,
		2130904196, 2130904197
	};
	
	/**
	 * The ten entries read by IDS_71_INDEX_0 to IDS_71_INDEX_9.
	 */
	public static final int[] IDS_71= new int[] {
		16843191, 16843192, 16843193, 16843194, 2130903552, 2130903564, 2130903565, 2130903573,
		2130903574, 2130903578
	};
	
	public static final int[] IDS_72= new int[] {
		16843237, 2130903200, 2130903212, 2130903214, 2130903215, 2130903216, 2130903932, 2130903964,
		2130903967, 2130904008, 2130904014, 2130904015
	};
	
	/**
	 * The two entries read by IDS_73_INDEX_0 and IDS_73_INDEX_1.
	 */
	public static final int[] IDS_73= new int[] {
		2130903184, 2130904171
	};
	
	/**
	 * Equal in content to IDS_73 but a separate array object, so comparing the two with == gives
	 * false.
	 */
	public static final int[] IDS_74= new int[] {
		2130903184, 2130904171
	};
	
	/**
	 * The two entries read by IDS_75_INDEX_0 and IDS_75_INDEX_1.
	 */
	public static final int[] IDS_75= new int[] {
		2130903964, 2130903967
	};
	
	/**
	 * The three entries read through the IDS_76 position constants.
	 */
	public static final int[] IDS_76= new int[] {
		16843958, 16844159, 2130903661
	};
	
	/**
	 * The three entries read through the IDS_77 position constants.
	 */
	public static final int[] IDS_77= new int[] {
		16842804, 16844159, 2130903661
	};
	
	public static final int[] IDS_78= new int[] {
		2130903247, 2130903581
	};
	
	/**
	 * The three entries read by IDS_79_INDEX_0 to IDS_79_INDEX_2.
	 */
	public static final int[] IDS_79= new int[] {
		2130903835, 2130904020, 2130904119
	};
	
	public static final int[] IDS_80= new int[] {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	
	public static final int[] IDS_81= new int[] {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130903064, 2130903084, 2130903086, 2130903096, 2130903317,
		2130903533, 2130903534, 2130903844, 2130903971, 2130904139
	};
	
	public static final int[] IDS_82= new int[] {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903894, 2130904016
	};
	
	public static final int[] IDS_83= new int[] {
		2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796
	};
	
	public static final int[] IDS_84= new int[] {
		2130903100, 2130903392, 2130903811, 2130903813, 2130903869, 2130904153
	};
	
	public static final int[] IDS_85= new int[] {
		2130903846, 2130903849
	};
	
	public static final int[] IDS_86= new int[] {
		2130903104, 2130903353, 2130903594, 2130903797, 2130903812, 2130903975
	};
	
	public static final int[] IDS_87= new int[] {
		2130903371, 2130903595
	};
	
	public static final int[] IDS_88= new int[] {
		2130904062, 2130904063, 2130904064
	};
	
	/**
	 * The eleven entries read by IDS_89_INDEX_0 to IDS_89_INDEX_10.
	 */
	public static final int[] IDS_89= new int[] {
		2130903126, 2130903413, 2130903551, 2130903557, 2130903558, 2130903561, 2130903576, 2130903577,
		2130903578, 2130903586, 2130903782
	};
	
	public static final int[] IDS_90= new int[] {
		2130903509, 2130903783
	};
	
	public static final int[] IDS_91= new int[] {
		16842964, 16842973, 16843039, 2130903413, 2130903509, 2130903551, 2130903553, 2130903556,
		2130903557, 2130903558, 2130903559, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
		2130903569, 2130903570, 2130903575, 2130903578, 2130903782, 2130903964, 2130903967
	};
	
	public static final int[] IDS_92= new int[] {
		2130903244, 2130904060
	};
	
	public static final int[] IDS_93= new int[] {
		2130903389, 2130903390, 2130903391, 2130903660, 2130903741, 2130903749, 2130903817, 2130903839,
		2130903850, 2130904140, 2130904141, 2130904142
	};
	
	public static final int[] IDS_94= new int[] {
		16843126, 16843465, 2130903851
	};
	
	public static final int[] IDS_95= new int[] {
		2130904005
	};
	
	public static final int[] IDS_96= new int[] {
		16842972, 16843551, 2130903633, 2130903812, 2130904176
	};
	
	/**
	 * The single entry read by IDS_97_INDEX_0.
	 */
	public static final int[] IDS_97= new int[] {
		2130903736
	};
	
	public static final int[] IDS_98= new int[] {
		2130903788, 2130904173
	};
	
	public static final int[] IDS_99= new int[] {
		2130903853, 2130903859
	};
	
	public static final int[] IDS_100= new int[] {
		16842948, 16842987, 16842993, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461,
		2130903596, 2130903931, 2130903987, 2130903997
	};
	
	public static final int[] IDS_101= new int[] {
		2130903548
	};
	
	/**
	 * The single entry read by IDS_102_INDEX_0.
	 */
	public static final int[] IDS_102= new int[] {
		2130903142
	};
	
	public static final int[] IDS_103= new int[] {
		16842970, 16843039, 16843296, 16843364, 2130903249, 2130903286, 2130903373, 2130903505,
		2130903535, 2130903593, 2130903917, 2130903918, 2130903953, 2130903954, 2130904017, 2130904027,
		2130904177
	};
	
	/**
	 * The ten ids read by the IDS_104 position constants. 2130903340 is not among them, which
	 * shifts every position from 5 on.
	 */
	public static final int[] IDS_104= new int[] {
		2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903341, 2130903342, 2130903343,
		2130903344, 2130903345
	};
	
	public static final int[] IDS_105= new int[] {
		2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903964,
		2130903967, 2130904014, 2130904015
	};
	
	public static final int[] IDS_106= new int[] {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130903507, 2130903508, 2130903584, 2130903585,
		2130904101, 2130904102, 2130904103, 2130904104, 2130904105, 2130904109, 2130904110, 2130904111,
		2130904115, 2130904144, 2130904145, 2130904146, 2130904148
	};
	
	public static final int[] IDS_107= new int[] {
		2130903984, 2130903985, 2130903986
	};
	
	/**
	 * The eight entries read by IDS_108_INDEX_0 to IDS_108_INDEX_7.
	 */
	public static final int[] IDS_108= new int[] {
		16843039, 2130903085, 2130903101, 2130903123, 2130903126, 2130903127, 2130903413, 2130903742
	};
	
	public static final int[] IDS_109= new int[] {
		16842930, 16843126, 16843131, 16843362, 2130903889
	};
	
	public static final int[] IDS_110= new int[] {
		16842960, 2130903294
	};
	
	/**
	 * The same content and order as IDS_8.
	 */
	public static final int[] IDS_111= new int[] {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	
	public static final int[] IDS_112= new int[] {
		16843161
	};
	
	public static final int[] IDS_113= new int[] {
		2130903374
	};
	
	public static final int[] IDS_114= new int[] {
		16843044, 16843045, 16843074, 2130903976, 2130903995, 2130904028, 2130904029, 2130904031,
		2130904106, 2130904107, 2130904108, 2130904143, 2130904150, 2130904151
	};
	
	/**
	 * The single entry read by IDS_115_INDEX_0.
	 */
	public static final int[] IDS_115= new int[] {
		2130904171
	};
	
	public static final int[] IDS_116= new int[] {
		16842754, 16842994, 16843087
	};
	
	/**
	 * The 26 ids read by the IDS_117 position constants; 2130904055 is not among them.
	 */
	public static final int[] IDS_117= new int[] {
		2130904032, 2130904033, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039,
		2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047,
		2130904048, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053, 2130904054, 2130904056,
		2130904057, 2130904058
	};
	
	/**
	 * The sixteen entries read through the IDS_118 position constants.
	 */
	public static final int[] IDS_118= new int[] {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130903487, 2130903496, 2130904066, 2130904095
	};
	
	/**
	 * The single entry read by IDS_119_INDEX_0.
	 */
	public static final int[] IDS_119= new int[] {
		2130904093
	};
	
	/**
	 * The 65 entries that the IDS_120 position constants index.
	 */
	public static final int[] IDS_120= new int[] {
		16842766, 16842906, 16843039, 16843071, 16843088, 2130903153, 2130903154, 2130903155, 2130903156,
		2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903346,
		2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903418, 2130903419, 2130903420,
		2130903421, 2130903422, 2130903423, 2130903429, 2130903430, 2130903431, 2130903432, 2130903433,
		2130903434, 2130903435, 2130903439, 2130903511, 2130903512, 2130903513, 2130903514, 2130903519,
		2130903520, 2130903521, 2130903522, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868,
		2130903878, 2130903879, 2130903880, 2130903891, 2130903892, 2130903893, 2130903964, 2130903967,
		2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904024, 2130904025, 2130904026
	};
	
	/**
	 * The three entries read by IDS_121_INDEX_0 to IDS_121_INDEX_2.
	 */
	public static final int[] IDS_121= new int[] {
		16842804, 2130903424, 2130903425
	};
	
	public static final int[] IDS_122= new int[] {
		16842927, 16843072, 2130903177, 2130903257, 2130903258, 2130903318, 2130903319, 2130903320,
		2130903321, 2130903322, 2130903323, 2130903681, 2130903682, 2130903743, 2130903782, 2130903833,
		2130903834, 2130903889, 2130904019, 2130904021, 2130904022, 2130904118, 2130904122, 2130904123,
		2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129
	};
	
	public static final int[] IDS_123= new int[] {
		16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903126
	};
	
	/**
	 * Eleven ids, all of which also appear in IDS_55 in the same order, at its positions 1 to 11.
	 */
	public static final int[] IDS_124= new int[] {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840
	};
	
	public static final int[] IDS_125= new int[] {
		16842960, 2130903116, 2130903291, 2130903292, 2130903406, 2130903595, 2130903809, 2130903869,
		2130903998, 2130904152, 2130904154
	};
	
	public static final int[] IDS_126= new int[] {
		2130903294, 2130903926, 2130903927, 2130903928, 2130903929
	};
	
	public static final int[] IDS_127= new int[] {
		16842752, 16842970, 2130903855, 2130903858, 2130904098
	};
	
	public static final int[] IDS_128= new int[] {
		16842964, 2130903126, 2130903127
	};
	
	/**
	 * One id, 16842948, which is also the first entry of IDS_35, IDS_36, IDS_38, IDS_60 and
	 * IDS_100.
	 */
	public static final int[] IDS_129= new int[] {
		16842948
	};
	
	/**
	 * Three ids; the first, 16842960, is also position 0 of IDS_9 and of IDS_110.
	 */
	public static final int[] IDS_130= new int[] {
		16842960, 16842994, 16842995
	};
}
