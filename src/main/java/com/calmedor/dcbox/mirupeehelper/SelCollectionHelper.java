/*
 * Builds option lists for selection widgets and sets screen brightness. Most list builders pair a
 * key with the display text at the same index of a string-array resource. The key is an enum
 * constant's name() or an entry in a Constant string array. So each enum or key array must stay in
 * the same order as its resource array, and the resource array must be at least as long.
 * getBankType uses the index itself as the key, and getAddress parses a JSON array from a raw
 * resource into AddressMode objects. Brightness can be set for one activity window, or the
 * system-wide automatic mode can be switched.
 */
package com.calmedor.dcbox.mirupeehelper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calmedor.dcbox.Constant;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mode.AddressMode;
import com.calmedor.dcbox.mode.SelectItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SelCollectionHelper {

    /**
     * 是否开启屏幕亮度自动调节
     */
    public static boolean autoBrightness(Context context, boolean bAutomic) {
        ContentResolver contentResolver = context.getContentResolver();
        int mode = bAutomic ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        return Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }


    /**
     * 设置当前屏幕亮度值
     *
     * @param brightness 0-255
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        // Editing lp alone has no visible effect; setAttributes is what applies the new brightness
        // to the window.
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 设置当前屏幕亮度值
     *
     * @param brightness 0f-1f
     */
    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Returns null, not an empty list, when the resource is empty or unreadable, when its JSON
     * doesn't parse, or when no items were added.
     */
    public static List<AddressMode> getAddress(Context context) {
        String result = "";
        try {
            InputStream in = context.getResources().openRawResource(R.raw.yindu);
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(isr);
            // Only the first line is read, so the whole JSON array must sit on one line of the raw
            // file.
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                result = readLine;
            }
            bufferedReader.close();
            isr.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<AddressMode> list = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            try {
                JsonParser parser = new JsonParser();//创建JSON解析器
                JsonArray array = parser.parse(result).getAsJsonArray();//创建JsonArray数组，将Json字符串转换过来
                // Items are added one at a time, so if an element fails to convert, the items
                // parsed before it are kept and still returned.
                for (JsonElement obj : array) {
                    AddressMode item = gson.fromJson(obj, AddressMode.class);
                    list.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list.size() > 0) {
                return list;
            }
        }
        return null;
    }

    /**
     * Gender constants in declaration order give the keys, and gender_array gives the labels at
     * the same index; a shorter resource array throws ArrayIndexOutOfBoundsException.
     */
    public static List<SelectItem> getgender(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.gender_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.Gender[] data = Constant.Gender.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same enum-to-resource pairing as getgender, using Marital_Status and marital_status_array.
     */
    public static List<SelectItem> getmaritalstatus(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.marital_status_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.Marital_Status[] data = Constant.Marital_Status.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Both key and label come from the same Constant.children_number entry, so no resource array
     * is read.
     */
    public static List<SelectItem> getChildrenNum(Context ctx) {
        String[] data = Constant.children_number;
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        for (int i = 0; i < Constant.children_number.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(Constant.children_number[i]);
            item.setShowContent(data[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using Education_Level and education_level_array.
     */
    public static List<SelectItem> getEducationLevel(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.education_level_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.Education_Level[] data = Constant.Education_Level.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * The loop is bounded by Constant.monthly_income, which supplies the keys, while the labels
     * come from monthly_salary_array; the resource must have at least as many entries.
     */
    public static List<SelectItem> getWorkIncome(Context ctx) {
        String[] data = Constant.monthly_income;
        String[] commondata = ctx.getResources().getStringArray(R.array.monthly_salary_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        for (int i = 0; i < Constant.monthly_income.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i]);
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using RelativeType2 and relationship_friend_array.
     */
    public static List<SelectItem> getfriendrelationship(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.relationship_friend_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.RelativeType2[] data = Constant.RelativeType2.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    // "wife" is always listed; any other type equal to exl is left out
    public static List<SelectItem> getrelativerelationship(Context ctx, String exl) {
        // The label is taken at the enum's own index i even when earlier types were skipped, so
        // labels stay aligned with their keys. With exl "wife" or null, every type is listed.
        String[] commondata = ctx.getResources().getStringArray(R.array.relationship_relative_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.RelativeType[] data = Constant.RelativeType.values();
        for (int i = 0; i < data.length; i++) {
            if (data[i].name().equals("wife") || !data[i].name().equals(exl)) {
                SelectItem item = new SelectItem();
                item.setKey(data[i].name());
                item.setShowContent(commondata[i]);

                datalist.add(item);
            }

        }
        return datalist;
    }

    /**
     * Keys come from Constant.residence_duration and labels from residence_duration_array at the
     * same index.
     */
    public static List<SelectItem> getresidenceduration(Context ctx) {
        String[] data = Constant.residence_duration;
        String[] commondata = ctx.getResources().getStringArray(R.array.residence_duration_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        for (int i = 0; i < Constant.residence_duration.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i]);
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using ResidenceType and residence_type_array.
     */
    public static List<SelectItem> getresidencetype(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.residence_type_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.ResidenceType[] data = Constant.ResidenceType.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * The loop length comes from Constant.work_duration; a shorter work_duration_array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static List<SelectItem> getworkduration(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.work_duration_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        for (int i = 0; i < Constant.work_duration.length; i++) {

            SelectItem item = new SelectItem();
            item.setKey(Constant.work_duration[i]);
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using EmploymentType and employment_type_array.
     */
    public static List<SelectItem> getemploymenttype(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.employment_type_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.EmploymentType[] data = Constant.EmploymentType.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Keys come from Constant.work_career, and labels from work_career_array at the same position.
     */
    public static List<SelectItem> getworkcareer(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.work_career_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        for (int i = 0; i < Constant.work_career.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(Constant.work_career[i]);
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using CompanyType and company_array.
     */
    public static List<SelectItem> getcompanytype(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.company_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.CompanyType[] data = Constant.CompanyType.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using MonthlyPayday and monthly_payday_array.
     */
    public static List<SelectItem> getmonthlypayday(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.monthly_payday_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.MonthlyPayday[] data = Constant.MonthlyPayday.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }

    /**
     * Same index pairing, using Religious and religious_array.
     */
    public static List<SelectItem> getreligious(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.religious_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.Religious[] data = Constant.Religious.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }


    /**
     * Keys are positions written as strings ("0", "1", …), so the key is meaningful only against
     * the current order of bank_type; reordering the resource changes what a stored key refers to.
     */
    public static List<SelectItem> getBankType(Context context) {
        String[] array = context.getResources().getStringArray(R.array.bank_type);
        List<SelectItem> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            SelectItem selectItem = new SelectItem();
            selectItem.setKey(i + "");
            selectItem.setShowContent(array[i]);
            list.add(selectItem);
        }
        return list;
    }


    /**
     * Same index pairing, using SocialAccount and social_account_array.
     */
    public static List<SelectItem> getSocialAccountType(Context ctx) {
        String[] commondata = ctx.getResources().getStringArray(R.array.social_account_array);
        List<SelectItem> datalist = new ArrayList<SelectItem>();
        Constant.SocialAccount[] data = Constant.SocialAccount.values();
        for (int i = 0; i < data.length; i++) {
            SelectItem item = new SelectItem();
            item.setKey(data[i].name());
            item.setShowContent(commondata[i]);

            datalist.add(item);
        }
        return datalist;
    }
}
