/*
 * Keeps one process-wide map from integer tag to path string; put replaces any earlier path under
 * the same tag, and clear empties the map.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class thumbnailsUtil {
    public static void clear(){
        hash.clear();
    }//加入hash列表
    public static void put(Integer tag,String path){
        hash.put(tag,path);
    }
    //创建hash，存放多张图片地址
    @SuppressLint("UseSparseArrays")
    private static HashMap<Integer, String> hash = new HashMap<Integer, String>();
}
