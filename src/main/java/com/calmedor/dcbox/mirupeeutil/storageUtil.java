/*
 * Reports internal and external storage sizes in bytes from StatFs block counts, and builds paths
 * under a fixed downloads folder on external storage. The two external size readers check
 * isMounted first and return -1 when it fails. The File and String path helpers that take a name
 * build on their no-argument variants, and isFileExist logs each reason it returns false.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.os.Environment;
import android.os.StatFs;

import com.orhanobut.logger.Logger;

import java.io.File;

public class storageUtil {

    //获取手机内部可用空间的大小
    public static  long dataAvailSpace(){
        File dataDir =  Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDir.getPath());
        long availNums = statFs.getAvailableBlocks();//可用block总数
        long blockSize = statFs.getBlockSize();//单个block的大小
        // Bytes are free blocks times block size, e.g. 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000; both factors are longs, so the product is computed in 64 bits.
        long filesRestSize = availNums * blockSize;//Bytes
        return filesRestSize;
    }
  //获取手机内部空间总大小
    public static long dataSumSpace() {
        File dataDir =  Environment.getDataDirectory();//取得手机内部空间路径
        StatFs statFs = new StatFs(dataDir.getPath());
        long blockCounts = statFs.getBlockCount();//block的个数
        long blockSize = statFs.getBlockSize();//单个block的大小
        // Same product, but counting all blocks rather than only the free ones.
        long dataSumSize = blockCounts * blockSize;
        return dataSumSize;//返回手机内部空间的空间总大小
    }
    //获取SD卡可用空间的大小
    public static  long sdcardAvailSpace(){
        if(isMounted()){
            File sdcardDir =  Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            long availNums = statFs.getAvailableBlocks();//可用block的个数
            long blockSize = statFs.getBlockSize();
            long filesRestSize = availNums * blockSize;//sd卡可用总大小
            return filesRestSize;
        }else{
            // -1 marks unmounted storage, so callers must test for it before treating the value as
            // a size.
            return -1;
        }
    }

    //获取SD卡总空间的大小
    public static  long sdcardSumSpace(){
        if(isMounted()){
            File sdcardDir =  Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            long blockCounts = statFs.getBlockCount();
            long blockSize = statFs.getBlockSize();
            long sdSumSize = blockCounts * blockSize;
            return sdSumSize;
        }else{
            return -1;
        }
    }
    //判断SD卡是否存在
    public static boolean isMounted(){
        // Exact, case-sensitive comparison; checkSDStatus makes the same test ignoring case.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    private static final String SAVE_PATH = "/Android/data/cn.com.rayli.magazinehouse/downloads/";

    /**
     * 获取保存文件的根目录
     *
     * @return 文件路径
     */
    public static File getFileSavePath() {
        return new File(Environment.getExternalStorageDirectory(), SAVE_PATH);
    }

    /**
     * 获取保存文件的根目录的路径
     *
     * @return 带有目录分拆符的绝对路径
     */
    public static String getPathSaveFile() {
        String path = new File(Environment.getExternalStorageDirectory(), SAVE_PATH).getAbsolutePath();

        // File drops the trailing slash of SAVE_PATH, so the separator is added back here, letting
        // callers append names directly.
        if (path.endsWith(File.separator))
            return path;

        return path + File.separator;
    }

    /**
     * 目标文件名，如abc.jpg
     *
     * @return 文件的保存目录，如果文件名非空返回文件路径，否则返回根目录
     */
    public static File getFileSavePath(String fileName) {
        File file = getFileSavePath();

        // A null or empty name yields the root folder itself rather than a child.
        if ((fileName != null) && (!"".equals(fileName)))
            file = new File(file, fileName);

        return file;
    }

    /**
     * 文件名，如abc.jpg
     *
     * @return 文件的保存目录
     */
    public static String getPathSaveFile(String fileName) {
        String path = getPathSaveFile();
        if ((fileName != null) && (!"".equals(fileName))) {
            // The result ends with a separator even after the name, e.g. abc.jpg gives
            // .../downloads/abc.jpg/.
            path = path + fileName + File.separator;
        }

        return path;
    }


    /**
     * 检查SD卡是否可用
     *
     * @return true:可用
     */
    public static boolean checkSDStatus() {
        return Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);

    }
    public static boolean isFileExist(String filePath) {
        if(null==filePath||"".equals(filePath)){
            Logger.e("lfw: %s","should not be there filepath is null :"+filePath);
            return false;
        }
        File path = new File(filePath);
        // isFile is false for directories and for missing paths, so both reach the log-and-false
        // branch below.
        if(path.isFile()){
            boolean result = path.exists();
            if(!result){
                Logger.e("lfw: %s","file is not exist!!:"+filePath);
            }
            return result;
        }
        Logger.e("lfw: %s","file is not a file!:"+filePath);
        return false;
    }


}
