/*
 * Integer ids for data-binding properties; 0, named _all, stands for every property at once.
 */
package com.prilania.new_love_1723;

public class BR {
    public static final int _all = 0;

    public static final int group = 1;

    public static final int onClickListener = 2;
}
