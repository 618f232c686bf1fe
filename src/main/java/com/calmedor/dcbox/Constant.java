/*
 * Fixed codes for the app's form choices, preference keys and notification keys, gathered as
 * static strings, string arrays and enums. Each array lists related codes in a fixed order, so an
 * index into it picks exactly one code. For the enums, the constant names and their declaration
 * order are the values a caller gets from name() and ordinal(). MainActivity compares the NOTIFY_
 * keys against the NotifyInfo objects its session observer receives.
 */
package com.calmedor.dcbox;

/**
 * Every member is static, so callers read the values straight from the class and never create an
 * instance.
 */
public class Constant {
    public static final String app_module = "";
    /**
     * base_url and web_module both end with a slash, so they can be joined by plain concatenation
     * without adding a separator.
     */
    public static final String web_module = "sonla/";
    public static final String base_url = "https://api.lending.example/";

    public static final int[] requestCode = new int[]{};

    /**
     * Each KEY_ constant's value is the same text as its name.
     */
    public static final String KEY_PHONE = "KEY_PHONE";

    public static final String children_number0 = "0";
    public static final String children_number1 = "1";
    public static final String children_number2 = "2";
    public static final String children_number3 = "3";
    public static final String children_number4 = "4";
    public static final String children_number4more = "4+";

    /**
     * The "-" and "+" suffixes go with the names m6less and y2more, which mark the open ends of
     * the duration ranges.
     */
    public static final String m6less = "6m-";
    public static final String m6 = "6m";
    public static final String m3 = "3m";
    public static final String y1 = "1y";
    public static final String y2 = "2y";
    public static final String y2more = "2y+";


    /**
     * Six entries, from index 0 ("0") to index 5 ("4+").
     */
    public static final String[] children_number = new String[]{children_number0, children_number1, children_number2, children_number3, children_number4, children_number4more};

    public static final int TAKE_PHOTO_RESULT_CODE = 4024;
    /**
     * These range codes are used only by work_duration below.
     */
    public static final String m6_m12 = "6m-12m";
    public static final String m12_m18 = "12m-18m";
    public static final String m18_m24 = "18m-24m";
    public static final String m24more = "24m+";
    /**
     * Five entries, from m3 to y2more; m6less is not part of this list.
     */
    public static final String[] residence_duration = new String[]{
            m3, m6, y1, y2, y2more
    };

    public static final String salaried_management = "salaried_management";
    public static final String salaried_work_for_government = "salaried_work_for_government";
    public static final String salaried_work_for_public_ltd = "salaried_work_for_public_ltd";
    public static final String salaried_pvt_ltd = "salaried_pvt_ltd";
    public static final String salaried_others = "salaried_others";
    public static final String self_employed_my_firm_owner = "self_employed_my_firm_owner";
    public static final String self_employed_my_firm_partnership = "self_employed_my_firm_partnership";
    /**
     * The field name is shorter than its value, and the value "self_employed_profession" is what
     * callers get; it matches the name of CompanyType.self_employed_profession.
     */
    public static final String self_employed_profess = "self_employed_profession";
    public static final String others_student = "others_student";
    public static final String others_housewife = "others_housewife";
    public static final String others_retired = "others_retired";
    public static final String others = "others";
    /**
     * Twelve codes, grouped by the prefixes salaried_, self_employed_ and others_; the last entry
     * is the bare "others".
     */
    public static final String[] work_career = new String[]{salaried_management,
            salaried_work_for_government,
            salaried_work_for_public_ltd,
            salaried_pvt_ltd,
            salaried_others,
            self_employed_my_firm_owner,
            self_employed_my_firm_partnership,
            self_employed_profess,
            others_student,
            others_housewife,
            others_retired,
            others
    };

    /**
     * Five entries that run from under six months (m6less) to over twenty-four months (m24more).
     */
    public static final String[] work_duration = new String[]{
            m6less, m6_m12, m12_m18, m18_m24, m24more
    };

    /**
     * Renaming or reordering constants in any of these enums changes the strings from name() and
     * the numbers from ordinal().
     */
    public enum SocialAccount {
        facebook,
        line,

        zalo,
        skype,
        ins,
        viber,
    }

    public enum RelativeType {
        father,
        mother,

        wife,
        husband,
        daughter,
        son,
    }

    public enum RelativeType2 {
        friend,
        colleague,
        classmate,
    }


    /**
     * The number in each name is the lower bound of its band; for example thousand_15 holds
     * "15000-20000".
     */
    public static final String thousand_10_less = "10000-";
    public static final String thousand_10 = "10000-15000";
    public static final String thousand_15 = "15000-20000";
    public static final String thousand_20 = "20000-30000";
    public static final String thousand_30_more = "30000+";

    public static final String[] monthly_income = new String[]{
            thousand_10_less, thousand_10, thousand_15, thousand_20, thousand_30_more
    };

    /**
     * MainActivity.update checks each of these keys in its own if statement.
     */
    public static final String NOTIFY_GOTO_LOGIN = "goto_login";
    public static final String NOTIFY_GOTO_LOAN = "goto_loan";
    public static final String NOTIFY_USER_INFO = "userinfo";

    public static final String KEY_FIRST = "KEY_FIRST";
    public static final String KEY_AGREE = "KEY_AGREE";

    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_EMAIL = "KEY_EMAIL";
    public static final String KEY_NAME = "KEY_NAME";

    public static final String KEY_UNIQUE_ID = "KEY_UNIQUE_ID";
    public static final String KEY_USER_LOAN_LIMIT = "KEY_USER_LOAN_LIMIT";

    public static final String KEY_AGREEMENT = "KEY_AGREEMENT";

    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final String KEY_LATITUDE = "KEY_LATITUDE";

    public enum Gender {
        female,
        male
    }

    public enum Religious {
        Noreligion,
        Hinduism,
        Christiantiy,
        Islam,
        Sikhism,

        Buddhism,
        Jainism,
        Judaism,
        Zoroastrianism,
        Otherindigenousethicallybound;
    }

    public enum Marital_Status {
        single,
        in_relationship,
        married,
        divorce,
        widowed;
    }

    public enum Education_Level {
        noinfo,
        vocational,
        high_school,
        bachelor,
        master;
    }

    public enum EmploymentType {
        full,
        part,
        self,
        nowork;
    }

    public enum CompanyType {
        government,
        public_ltd,
        public_sector,
        mnc,
        pvtltd,
        self_employed_profession,
        nowork;
    }

    public enum ResidenceType {
        OWNED,
        RENTED,
        FAMILY,
        COMPANY;
    }


    /**
     * These strings equal the names of Loan_Purpose.shopping and Loan_Purpose.travel, so either
     * form gives the same text.
     */
    public static final String shopping = "shopping";//Loan_purpose
    public static final String travel = "travel";//Loan_purpose

    public enum Loan_Purpose {
        shopping,
        travel
    }

    /**
     * Six paydays, with ordinals 0 (one) to 5 (six).
     */
    public enum MonthlyPayday {
        one,
        two,
        three,
        four,
        five,
        six
    }

}
