// Stand-in for the maker's ad and consent SDK (com.viterbi.basecore): ids of the pages reported to CoreManager.
package com.viterbi.basecore;

public class PageId {
    public static final String ONE_MAIN = "one_main";
    public static final String MAIN_TWO = "main_two";
    public static final String MAIN_THREE = "main_three";
    public static final String FOUR_MAIN = "four_main";
    public static final String MY_MAIN = "my_main";
}
