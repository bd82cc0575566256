/*
 * Lists twelve zodiac tabs, each with a Chinese sign name, a date range and a background image
 * resource. Three static lists repeat the names, the ranges and the image prefixes in the same
 * order as the constants. This lets callers work by index as well as by constant.
 */
package com.prilania.new_love_1723.entitys;

import com.lsrytxrj.cshdf.R;

import java.util.Arrays;
import java.util.List;

public enum HomeCategoryType {

    TAB1("白羊座", "03.21 - 04.19", R.mipmap.aa_xz_by),
    TAB2("金牛座", "04.20 - 05.20", R.mipmap.aa_xz_jn),
    TAB3("双子座", "05.21 - 06.21", R.mipmap.aa_xz_sz),
    TAB4("巨蟹座", "06.22 - 07.22", R.mipmap.aa_xz_jx),
    TAB5("狮子座", "07.23 - 08.22", R.mipmap.aa_xz_szi),
    TAB6("处女座", "08.23 - 09.22", R.mipmap.aa_xz_cn),
    TAB7("天秤座", "09.23 - 10.23", R.mipmap.aa_xz_tc),
    TAB8("天蝎座", "10.24 - 11.22", R.mipmap.aa_xz_tx),
    TAB9("射手座", "11.23 - 12.21", R.mipmap.aa_xz_ss),
    /**
     * This is the only range that runs across the year end, from December into January.
     */
    TAB10("摩羯座", "12.22 - 01.19", R.mipmap.aa_xz_mj),
    TAB11("水瓶座", "01.20 - 02.18", R.mipmap.aa_xz_sp),
    TAB12("双鱼座", "02.19 - 03.20", R.mipmap.aa_xz_sy);


    /**
     * Index i here matches constant TAB(i+1) and the same index in DATE_RANGES and IMAGE_PREFIXES.
     * For example, index 0 is TAB1 with "03.21 - 04.19". If you add or reorder a sign, change all
     * four places together.
     */
    public static final List<String> ZODIAC_NAMES = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座", "摩羯座", "水瓶座", "双鱼座");

    public static final List<String> DATE_RANGES = Arrays.asList("03.21 - 04.19",
            "04.20 - 05.20", "05.21 - 06.21",
            "06.22 - 07.22", "07.23 - 08.22",
            "08.23 - 09.22", "09.23 - 10.23",
            "10.24 - 11.22", "11.23 - 12.21",
            "12.22 - 01.19", "01.20 - 02.18",
            "02.19 - 03.20");

    // 图片资源前缀列表（与对应标签顺序一致）
    public static final List<String> IMAGE_PREFIXES = Arrays.asList(
            "by",  // 白羊座
            "jn",  // 金牛座
            "sz",  // 双子座
            "jx",  // 巨蟹座
            "szi",  // 狮子座
            "cn",  // 处女座
            "tc",  // 天秤座
            "tx",  // 天蝎座
            "ss",  // 射手座
            "mj",  // 摩羯座
            "sp",  // 水瓶座
            "sy"   // 双鱼座
    );

    private final String name;
    private final String date;
    private final int bgId; // 背景图资源ID

    HomeCategoryType(String name, String date, int bgId) {
        this.name = name;
        this.date = date;
        this.bgId = bgId;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getBgId() {
        return bgId;
    }

    /**
     * Looks up a constant by its Java name, such as "TAB3", not by its display name. Passing "白羊座"
     * returns null. A null identifier makes valueOf throw a NullPointerException, which is not
     * caught because only IllegalArgumentException is handled.
     */
    public static HomeCategoryType fromIdentifier(String identifier) {
        try {
            return HomeCategoryType.valueOf(identifier); // 直接使用枚举名称转换
        } catch (IllegalArgumentException e) {
            return null; // 无效时返回null
        }
    }
}
